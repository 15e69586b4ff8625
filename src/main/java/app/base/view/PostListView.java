/*
 * Loading view that also receives post lists with an Integer navigation value, a report-done toast
 * and edit navigation.
 */
package app.base.view;

import com.valravel.domain.model.posts.Post;

import java.util.List;

public interface PostListView extends LoadingView {

  void showPosts(List<Post> posts, Integer navigation);

  void showReportPostDoneToast();

  void navigateToEditPost(Post post);
}
