/*
 * Relays StaffView calls to all attached views and records each call as a command that can be
 * applied to a view again. The presenter acts as a StaffView, and every method wraps its arguments
 * in an inner command and passes it to commands for the before step. If isFrozen() is true the
 * method stops there. Otherwise it invokes the same method on each element of views and finally
 * runs the after step. The inner commands store the arguments in final fields and re-invoke the
 * call on whatever view apply receives. Staff and user lists travel as separate commands with
 * separate tags, and ownerChanged carries no data.
 */
package app.channels.view;

import app.injection.MvpView;
import app.injection.viewstate.MvpPresenter;
import app.injection.viewstate.ViewCommand;
import app.injection.viewstate.strategy.AddToEndStrategy;
import app.injection.viewstate.strategy.OneExecutionStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.valravel.domain.model.author.Author;

import java.util.List;

public class StaffPresenter extends MvpPresenter<StaffView> implements StaffView {

  /**
   * Example: showStaff with a list of three authors, one attached view and no freeze builds one
   * ShowStaffCommand. The view receives all three authors, and the same command object goes
   * through both steps.
   */
  @Override public void showStaff(List<Author> authors) {
    ShowStaffCommand command = new ShowStaffCommand(authors);
    // Recording happens before the frozen check, so a call made while frozen still reaches
    // commands even though no view sees it.
    commands.add(command).before(commands.stage, command);
    // The early return leaves the after step undone for this command, so a frozen call has only
    // its before step applied.
    if (isFrozen()) return;
    // Delivery is synchronous. If one view's method throws, later views are not called and the
    // after step does not run.
    for (StaffView view : views) {
      view.showStaff(authors);
    }
    // The after step reuses the command built above, so before and after refer to the same object
    // and arguments.
    commands.add(command).after(commands.stage, command);
  }

  /**
   * ownerChanged takes no arguments, so its command records only that the call happened. Repeated
   * calls each create a new command object.
   */
  @Override public void ownerChanged() {
    OwnerChangedCommand command = new OwnerChangedCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.ownerChanged();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.showLoading();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.hideLoading();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void navigateUp() {
    NavigateUpCommand command = new NavigateUpCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.navigateUp();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void hidePaginationLoading() {
    HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.hidePaginationLoading();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showUnknownError() {
    ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.showUnknownError();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showPaginationLoading() {
    ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.showPaginationLoading();
    }
    commands.add(command).after(commands.stage, command);
  }

  /**
   * The message is passed along without checks, so null or empty text reaches the views and the
   * command alike.
   */
  @Override public void showError(String message) {
    ShowErrorCommand command = new ShowErrorCommand(message);
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.showError(message);
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showNotFoundError() {
    ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.showNotFoundError();
    }
    commands.add(command).after(commands.stage, command);
  }

  /**
   * The argument named flowList is stored in the authors field of ShowUsersCommand. Its tag is
   * showUsers, distinct from showStaff, so the two lists are kept as separate commands.
   */
  @Override public void showUsers(List<Author> flowList) {
    ShowUsersCommand command = new ShowUsersCommand(flowList);
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.showUsers(flowList);
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void navigateToLogin() {
    NavigateToLoginCommand command = new NavigateToLoginCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.navigateToLogin();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showNetworkError() {
    ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (StaffView view : views) {
      view.showNetworkError();
    }
    commands.add(command).after(commands.stage, command);
  }


  /**
   * apply here casts the received MvpView to StaffView and calls the single method this command
   * represents, and any other view type raises ClassCastException. Because these are inner
   * classes, each command also references this presenter.
   */
  public class NavigateUpCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).navigateUp();
    }

    public NavigateUpCommand() {
      // The first constructor argument is the method name used as the tag, and the second names
      // the strategy class.
      super("navigateUp", AddToEndStrategy.class);
    }
  }

  public class NavigateToLoginCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).navigateToLogin();
    }

    public NavigateToLoginCommand() {
      super("navigateToLogin", AddToEndStrategy.class);
    }
  }

  /**
   * Error commands use OneExecutionStrategy and list commands AddToEndSingleStrategy, while
   * loading, navigation and ownerChanged use AddToEndStrategy.
   */
  public class ShowUnknownErrorCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).showUnknownError();
    }

    public ShowUnknownErrorCommand() {
      super("showUnknownError", OneExecutionStrategy.class);
    }
  }

  public class ShowNetworkErrorCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).showNetworkError();
    }

    public ShowNetworkErrorCommand() {
      super("showNetworkError", OneExecutionStrategy.class);
    }
  }

  public class ShowNotFoundErrorCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).showNotFoundError();
    }

    public ShowNotFoundErrorCommand() {
      super("showNotFoundError", OneExecutionStrategy.class);
    }
  }

  public class ShowErrorCommand extends ViewCommand {
    /**
     * Set once by the constructor and public, so holders of the command can read the message it
     * will deliver.
     */
    public final String message;

    @Override public void apply(MvpView view) {
      ((StaffView) view).showError(message);
    }

    public ShowErrorCommand(String message) {
      super("showError", OneExecutionStrategy.class);
      this.message = message;
    }
  }

  public class HidePaginationLoadingCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).hidePaginationLoading();
    }

    public HidePaginationLoadingCommand() {
      super("hidePaginationLoading", AddToEndStrategy.class);
    }
  }

  public class ShowPaginationLoadingCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).showPaginationLoading();
    }

    public ShowPaginationLoadingCommand() {
      super("showPaginationLoading", AddToEndStrategy.class);
    }
  }

  public class HideLoadingCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).hideLoading();
    }

    public HideLoadingCommand() {
      super("hideLoading", AddToEndStrategy.class);
    }
  }

  public class ShowLoadingCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).showLoading();
    }

    public ShowLoadingCommand() {
      super("showLoading", AddToEndStrategy.class);
    }
  }

  /**
   * Holds no state, so every apply simply calls ownerChanged on the given view.
   */
  public class OwnerChangedCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((StaffView) view).ownerChanged();
    }

    public OwnerChangedCommand() {
      super("ownerChanged", AddToEndStrategy.class);
    }
  }

  /**
   * Applying the command passes the stored list reference to showStaff unchanged, including a null
   * or an empty list.
   */
  public class ShowStaffCommand extends ViewCommand {
    /**
     * Keeps the caller's list object, not a copy, so later edits to that list show through when
     * the command is applied.
     */
    public final List<Author> authors;

    @Override public void apply(MvpView view) {
      ((StaffView) view).showStaff(authors);
    }

    public ShowStaffCommand(List<Author> authors) {
      super("showStaff", AddToEndSingleStrategy.class);
      this.authors = authors;
    }
  }

  /**
   * Mirrors ShowStaffCommand with the showUsers tag and method, so a user list and a staff list
   * are held as two different commands.
   */
  public class ShowUsersCommand extends ViewCommand {
    public final List<Author> authors;

    @Override public void apply(MvpView view) {
      ((StaffView) view).showUsers(authors);
    }

    public ShowUsersCommand(List<Author> authors) {
      super("showUsers", AddToEndSingleStrategy.class);
      this.authors = authors;
    }
  }

}
