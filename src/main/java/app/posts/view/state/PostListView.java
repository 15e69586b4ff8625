package app.posts.view.state;

import app.mobile.client.presentation.view.base.PostsView;

/**
 * Declares no methods of its own, so every method PostListViewState overrides comes through
 * PostsView.
 */
public interface PostListView
    extends PostsView {

}
