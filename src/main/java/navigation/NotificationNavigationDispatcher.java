/*
 * Forwards main-activity start, login and up navigation, and error calls to each view held in h,
 * and wraps every call in a command object whose a(i) method repeats that call on one given view.
 * Each public method builds its command, passes it to g.a(cmd).a(g.a_5, cmd), returns early when
 * x() is true, and otherwise calls the method on every view in h before passing the command to
 * g.a(cmd).b(g.a_5, cmd). Each command class gives its super constructor the method name and one
 * of r.d.a.o.d.a, r.d.a.o.d.b or r.d.a.o.d.c, and keeps any arguments in final fields.
 */
package navigation;

import com.valravel.data.fcm.model.NotificationData;

import r.d.a.i;

/**
 * View state for {@link NotificationNavigationView}: each call is recorded as a command
 * and forwarded to every attached view.
 */
public class NotificationNavigationDispatcher extends r.d.a.o.a<NotificationNavigationView> implements
    NotificationNavigationView {
  @Override
  public void startMainActivity(boolean withFollowing, NotificationData notificationData) {
    // Both arguments are captured before the x() check, so the command is complete even when no
    // view is called.
    StartMainActivity cmd = new StartMainActivity(withFollowing, notificationData);

    g.a(cmd).a(g.a_5, cmd);
    if (x()) {
      return;
    }

    for (NotificationNavigationView o : h) {
      o.startMainActivity(withFollowing, notificationData);
    }
    g.a(cmd).b(g.a_5, cmd);
  }

  /**
   * Uses r.d.a.o.d.b, as NavigateUp in this class does. NavigateToLogin uses r.d.a.o.d.c, and the
   * four error commands use r.d.a.o.d.a.
   */
  public class StartMainActivity extends r.d.a.o.b {

    /**
     * Holds the withFollowing argument, and a(i) passes it back as the first parameter:
     * startMainActivity(true, data) is repeated as startMainActivity(true, data) with the same
     * data reference.
     */
    public final boolean flag;
    public final NotificationData notificationData;

    @Override
    public void a(i objectView) {
      ((NotificationNavigationView) objectView).startMainActivity(flag, notificationData);
    }

    public StartMainActivity(boolean flag, NotificationData notificationData) {
      super("startMainActivity", r.d.a.o.d.b.class);
      this.flag = flag;
      this.notificationData = notificationData;
    }
  }

  @Override
  public void navigateUp() {
    NavigateUp cmd = new NavigateUp();

    g.a(cmd).a(g.a_5, cmd);
    if (x()) {
      return;
    }

    for (NotificationNavigationView o : h) {
      o.navigateUp();
    }
    g.a(cmd).b(g.a_5, cmd);
  }

  public class NavigateToLogin extends r.d.a.o.b {

    @Override
    public void a(i objectView) {
      ((NotificationNavigationView) objectView).navigateToLogin();
    }

    public NavigateToLogin() {
      super("navigateToLogin", r.d.a.o.d.c.class);
    }
  }

  @Override
  public void navigateToLogin() {
    NavigateToLogin cmd = new NavigateToLogin();

    g.a(cmd).a(g.a_5, cmd);
    if (x()) {
      return;
    }

    for (NotificationNavigationView o : h) {
      o.navigateToLogin();
    }
    g.a(cmd).b(g.a_5, cmd);
  }

  /**
   * Registered with r.d.a.o.d.b here, unlike the r.d.a.o.d.c that AuthorNavigationDispatcher's
   * NavigateUp uses.
   */
  public class NavigateUp extends r.d.a.o.b {

    @Override
    public void a(i objectView) {
      ((NotificationNavigationView) objectView).navigateUp();
    }

    public NavigateUp() {
      super("navigateUp", r.d.a.o.d.b.class);
    }
  }

  @Override
  public void showNetworkError() {
    ShowNetworkError cmd = new ShowNetworkError();

    g.a(cmd).a(g.a_5, cmd);
    if (x()) {
      return;
    }

    for (NotificationNavigationView o : h) {
      o.showNetworkError();
    }
    g.a(cmd).b(g.a_5, cmd);
  }

  public class ShowNetworkError extends r.d.a.o.b {

    @Override
    public void a(i objectView) {
      ((NotificationNavigationView) objectView).showNetworkError();
    }

    public ShowNetworkError() {
      super("showNetworkError", r.d.a.o.d.a.class);
    }
  }

  @Override
  public void showNotFoundError() {
    ShowNotFoundError cmd = new ShowNotFoundError();

    g.a(cmd).a(g.a_5, cmd);
    if (x()) {
      return;
    }

    for (NotificationNavigationView o : h) {
      o.showNotFoundError();
    }
    g.a(cmd).b(g.a_5, cmd);
  }

  /**
   * Declares its constructor before a(i); member order has no effect on behaviour.
   */
  public class ShowNotFoundError extends r.d.a.o.b {
    public ShowNotFoundError() {
      super("showNotFoundError", r.d.a.o.d.a.class);
    }

    @Override
    public void a(i objectView) {
      ((NotificationNavigationView) objectView).showNotFoundError();
    }
  }

  @Override
  public void showError(String message) {
    // A null message is captured and forwarded unchanged.
    ShowError cmd = new ShowError(message);

    g.a(cmd).a(g.a_5, cmd);
    if (x()) {
      return;
    }

    for (NotificationNavigationView o : h) {
      o.showError(message);
    }
    g.a(cmd).b(g.a_5, cmd);
  }

  public class ShowError extends r.d.a.o.b {
    public final String message;

    @Override
    public void a(i objectView) {
      ((NotificationNavigationView) objectView).showError(message);
    }

    public ShowError(String message) {
      super("showError", r.d.a.o.d.a.class);
      this.message = message;
    }
  }

  @Override
  public void showUnknownError() {
    ShowUnknownError cmd = new ShowUnknownError();

    g.a(cmd).a(g.a_5, cmd);
    if (x()) {
      return;
    }

    // Views are called in h's iteration order. If one view throws, the later views and the closing
    // g.a(cmd).b call are skipped.
    for (NotificationNavigationView o : h) {
      o.showUnknownError();
    }
    g.a(cmd).b(g.a_5, cmd);
  }

  public class ShowUnknownError extends r.d.a.o.b {

    @Override
    public void a(i objectView) {
      ((NotificationNavigationView) objectView).showUnknownError();
    }

    public ShowUnknownError() {
      super("showUnknownError", r.d.a.o.d.a.class);
    }
  }
}
