package app.posts.contract;

import app.base.view.PostListView;

/**
 * This declares nothing itself. Every method implemented in PostsViewImpl comes through
 * PostListView.
 */
public interface PostsView extends PostListView {}
