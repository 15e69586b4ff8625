package app.posts.list;

import app.base.view.PostListView;

/**
 * Adds no methods; its whole contract comes from PostListView.
 */
public interface PostsListView extends PostListView {
}
