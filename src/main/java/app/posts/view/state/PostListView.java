/*
 * Gives the posts list screen its own view type, adding no methods beyond PostsView.
 */
package app.posts.view.state;

import app.posts.contract.PostsView;

public interface PostListView
    extends PostsView {

}
