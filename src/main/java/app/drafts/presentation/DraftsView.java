/*
 * Declares the calls a drafts list screen accepts beyond NavigableErrorView, and redeclares
 * navigateUp with @Override.
 */
package app.drafts.presentation;

import com.valravel.domain.model.posts.Post;

import java.util.List;

import app.base.view.NavigableErrorView;

public interface DraftsView extends NavigableErrorView {

    void showDrafts(List<Post> posts, int position);

    void removeItem(Post post);

    void showLoading();

    void hideLoading();

    @Override
    void navigateUp();
}
