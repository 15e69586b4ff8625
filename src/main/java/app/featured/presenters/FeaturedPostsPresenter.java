/*
 * Loads the next page of featured posts, deriving the page number from the cache count and asking
 * the repository for filtered posts.
 */
package app.featured.presenters;

import app.post.model.PostsList;
import app.posts.list.PostsListView;
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter;

import kotlin.coroutines.Continuation;

public final class FeaturedPostsPresenter extends BasePostsPresenter<PostsListView> {

    public FeaturedPostsPresenter() {
    }

    @Override
    public Object fetchPage(Continuation<? super PostsList> callback) {
        // Pages start at 1: a count of 0 requests page 1, a count of 2 requests page 3.
        int currentPage = cache.getCount() + 1;
        return getPostsUseCase().repository.loadFilteredPosts(currentPage, Boolean.TRUE, callback);
    }
}
