/*
 * Loads posts for the tag in mTagId one page at a time, requesting the page after the cache's
 * current count.
 */
package app.tags.presenters;

import app.post.model.PostsList;
import app.posts.view.state.PostListView;
import com.valravel.domain.usecase.PostsUseCase;
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter;

import kotlin.coroutines.Continuation;

public final class TagPostsPresenter extends BasePostsPresenter<PostListView> {

    /**
     * Read on each fetchPage call, so a new value applies from the next page load.
     */
    public String mTagId;

    @Override
    public Object fetchPage(Continuation<? super PostsList> callback) {
        PostsUseCase useCase = getPostsUseCase();
        String tagId = mTagId;
        int page = cache.getCount();
        // A count of 0 requests page 1, and a count of 4 requests page 5.
        return useCase.repository.loadPostsByTag(tagId, page + 1, callback);
    }
}
