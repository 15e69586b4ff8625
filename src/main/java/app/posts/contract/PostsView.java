package app.posts.contract;

import com.valravel.domain.model.posts.Post;

import app.base.view.PostListView;

/**
 * Adds the report toast and edit navigation to PostListView; PostsViewImpl implements all of
 * them.
 */
public interface PostsView extends PostListView {

  void showReportPostDoneToast();

  void navigateToEditPost(Post post);
}
