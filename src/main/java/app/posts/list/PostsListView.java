package app.posts.list;

import app.posts.contract.PostsView;

/**
 * Adds no methods; its whole contract comes from PostsView.
 */
public interface PostsListView extends PostsView {
}
