/*
 * Each method here wraps its arguments in a matching nested command object and hands it to
 * g.a(...).a. Unless x() returns true, it then calls the same method with the same arguments
 * directly on each PostsView in h, and finally hands the command to g.a(...).b. Each nested
 * command keeps those arguments in public final fields and, from its a(i) override, repeats the
 * call on a view cast to PostsView. The same call can therefore reach views right away and again
 * through whatever later invokes a(i).
 */
package app.posts.contract;

import com.valravel.domain.model.posts.Post;

import java.util.List;

import r.d.a.i;

// Passes each command through its state strategy before and after applying it to the attached views.
public class PostsViewImpl extends r.d.a.o.a<PostsView> implements PostsView {

  /**
   * The command is built and given to g.a(...).a first, so that step runs even when x() is true
   * and both the loop and the closing g.a(...).b step are skipped.
   */
  @Override
  public void showPosts(List<Post> posts, Integer page) {
    // The posts list and page go into the command as the same references, not copies, so later
    // changes to the list are seen when the command calls a view; page stays a boxed Integer here,
    // so a null page is passed on without being unboxed.
    ShowPostsCommand showPostsCommand = new ShowPostsCommand(posts, page);
    g.a(showPostsCommand).a(g.a_5, showPostsCommand);

    // An early return skips the direct calls and the closing g.a(...).b step; for this command
    // only the opening step has run.
    if (x()) {
      return;
    }
    // Every element of h gets the call with the original arguments; when h is empty nothing is
    // called, but the closing step still runs.
    for (PostsView v : h) {
      v.showPosts(posts, page);
    }

    // Runs only after the loop ends normally, so an exception thrown by any view's showPosts stops
    // this step from running.
    g.a(showPostsCommand).b(g.a_5, showPostsCommand);
  }

  @Override
  public void showLoading() {
    // Same sequence as showPosts; the no-argument commands carry no data, so each call builds a
    // new, empty command object.
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    g.a(showLoadingCommand).a(g.a_5, showLoadingCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.showLoading();
    }

    g.a(showLoadingCommand).b(g.a_5, showLoadingCommand);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    g.a(hideLoadingCommand).a(g.a_5, hideLoadingCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.hideLoading();
    }

    g.a(hideLoadingCommand).b(g.a_5, hideLoadingCommand);
  }

  @Override
  public void navigateUp() {
    NavigateUpCommand navigateUpCommand = new NavigateUpCommand();
    g.a(navigateUpCommand).a(g.a_5, navigateUpCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.navigateUp();
    }

    g.a(navigateUpCommand).b(g.a_5, navigateUpCommand);
  }

  @Override
  public void hidePaginationLoading() {
    // Same before, direct-call and after sequence as the other methods, with nothing to store in
    // the command.
    HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
    g.a(hidePaginationLoadingCommand).a(g.a_5, hidePaginationLoadingCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.hidePaginationLoading();
    }

    g.a(hidePaginationLoadingCommand).b(g.a_5, hidePaginationLoadingCommand);
  }

  @Override
  public void showUnknownError() {
    ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
    g.a(showUnknownErrorCommand).a(g.a_5, showUnknownErrorCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.showUnknownError();
    }

    g.a(showUnknownErrorCommand).b(g.a_5, showUnknownErrorCommand);
  }

  @Override
  public void showPaginationLoading() {
    ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
    g.a(showPaginationLoadingCommand).a(g.a_5, showPaginationLoadingCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.showPaginationLoading();
    }

    g.a(showPaginationLoadingCommand).b(g.a_5, showPaginationLoadingCommand);
  }

  @Override
  public void showError(String message) {
    // The message is stored as given; nothing here checks it for null or empty, so either value
    // reaches the views unchanged.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    g.a(showErrorCommand).a(g.a_5, showErrorCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.showError(message);
    }

    g.a(showErrorCommand).b(g.a_5, showErrorCommand);
  }

  @Override
  public void showReportPostDoneToast() {
    // Same sequence as the other methods; the command passes r.d.a.o.d.c.class to super, like the
    // loading and navigation commands.
    ShowReportPostDoneToastCommand showReportPostDoneToastCommand =
        new ShowReportPostDoneToastCommand();
    g.a(showReportPostDoneToastCommand).a(g.a_5, showReportPostDoneToastCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.showReportPostDoneToast();
    }

    g.a(showReportPostDoneToastCommand).b(g.a_5, showReportPostDoneToastCommand);
  }

  @Override
  public void showNotFoundError() {
    ShowNotFoundErrorCommand showNotFoundErrorCommand = new ShowNotFoundErrorCommand();
    g.a(showNotFoundErrorCommand).a(g.a_5, showNotFoundErrorCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.showNotFoundError();
    }

    g.a(showNotFoundErrorCommand).b(g.a_5, showNotFoundErrorCommand);
  }

  @Override
  public void navigateToLogin() {
    NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
    g.a(navigateToLoginCommand).a(g.a_5, navigateToLoginCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.navigateToLogin();
    }

    g.a(navigateToLoginCommand).b(g.a_5, navigateToLoginCommand);
  }

  @Override
  public void navigateToEditPost(Post post) {
    // The command keeps the same Post reference that is passed to each view, so later changes to
    // that Post are seen when the command is applied.
    NavigateToEditPostCommand navigateToEditPostCommand = new NavigateToEditPostCommand(post);
    g.a(navigateToEditPostCommand).a(g.a_5, navigateToEditPostCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.navigateToEditPost(post);
    }

    g.a(navigateToEditPostCommand).b(g.a_5, navigateToEditPostCommand);
  }

  @Override
  public void showNetworkError() {
    ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
    g.a(showNetworkErrorCommand).a(g.a_5, showNetworkErrorCommand);

    if (x()) {
      return;
    }
    for (PostsView v : h) {
      v.showNetworkError();
    }

    g.a(showNetworkErrorCommand).b(g.a_5, showNetworkErrorCommand);
  }

  /**
   * The second super argument, r.d.a.o.d.a.class, is also used by the error commands, while the
   * loading, navigation and toast commands pass r.d.a.o.d.c.class.
   */
  public class ShowPostsCommand extends r.d.a.o.b {
    public final List<Post> posts;
    public final Integer page;

    public ShowPostsCommand(List<Post> posts, Integer page) {
      // The string tag is the name of the PostsView method this command repeats, and each command
      // class here has its own tag.
      super("showPosts", r.d.a.o.d.a.class);
      this.posts = posts;
      this.page = page;
    }

    /**
     * Casts the given view to PostsView, so a view of any other type makes the cast throw
     * ClassCastException before showPosts is called.
     */
    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).showPosts(posts, page);
    }
  }

  /**
   * Carries no data; apart from their tags and methods, the other no-argument commands below are
   * built the same way.
   */
  public class ShowLoadingCommand extends r.d.a.o.b {
    public ShowLoadingCommand() {
      super("showLoading", r.d.a.o.d.c.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).showLoading();
    }
  }

  public class HideLoadingCommand extends r.d.a.o.b {
    public HideLoadingCommand() {
      super("hideLoading", r.d.a.o.d.c.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).hideLoading();
    }
  }

  public class NavigateUpCommand extends r.d.a.o.b {
    public NavigateUpCommand() {
      super("navigateUp", r.d.a.o.d.c.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).navigateUp();
    }
  }

  public class ShowPaginationLoadingCommand extends r.d.a.o.b {
    public ShowPaginationLoadingCommand() {
      super("showPaginationLoading", r.d.a.o.d.c.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).showPaginationLoading();
    }
  }

  public class HidePaginationLoadingCommand extends r.d.a.o.b {
    public HidePaginationLoadingCommand() {
      super("hidePaginationLoading", r.d.a.o.d.c.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).hidePaginationLoading();
    }
  }

  /**
   * Keeps the message that showError was given, so applying the command later shows the same text.
   */
  public class ShowErrorCommand extends r.d.a.o.b {
    public final String message;

    public ShowErrorCommand(String message) {
      super("showError", r.d.a.o.d.a.class);
      this.message = message;
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).showError(message);
    }
  }

  public class ShowNetworkErrorCommand extends r.d.a.o.b {
    public ShowNetworkErrorCommand() {
      super("showNetworkError", r.d.a.o.d.a.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).showNetworkError();
    }
  }

  public class ShowUnknownErrorCommand extends r.d.a.o.b {
    public ShowUnknownErrorCommand() {
      super("showUnknownError", r.d.a.o.d.a.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).showUnknownError();
    }
  }

  public class ShowReportPostDoneToastCommand extends r.d.a.o.b {
    public ShowReportPostDoneToastCommand() {
      super("showReportPostDoneToast", r.d.a.o.d.c.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).showReportPostDoneToast();
    }
  }

  /**
   * Like the network and unknown error commands, it passes r.d.a.o.d.a.class, the same class as
   * ShowPostsCommand.
   */
  public class ShowNotFoundErrorCommand extends r.d.a.o.b {
    public ShowNotFoundErrorCommand() {
      super("showNotFoundError", r.d.a.o.d.a.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).showNotFoundError();
    }
  }

  public class NavigateToLoginCommand extends r.d.a.o.b {
    public NavigateToLoginCommand() {
      super("navigateToLogin", r.d.a.o.d.c.class);
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).navigateToLogin();
    }
  }

  /**
   * Keeps the Post to edit; this navigation command passes r.d.a.o.d.c.class, as navigateUp and
   * navigateToLogin do.
   */
  public class NavigateToEditPostCommand extends r.d.a.o.b {
    public final Post post;

    public NavigateToEditPostCommand(Post post) {
      super("navigateToEditPost", r.d.a.o.d.c.class);
      this.post = post;
    }

    @Override
    public void a(i mvpView) {
      ((PostsView) mvpView).navigateToEditPost(post);
    }
  }
}
