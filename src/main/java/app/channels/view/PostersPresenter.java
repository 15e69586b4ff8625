/*
 * Fans PostersView calls out to every attached view while recording each call as a command object.
 * The presenter implements PostersView itself, so callers invoke view methods on it. Each method
 * builds a matching inner command and passes it to commands.add(...).before(...). Unless
 * isFrozen() reports true, it then calls the same method on every entry of views and finishes with
 * commands.add(...).after(...). Each command keeps the call's arguments and can re-issue the call
 * on any view passed to its apply method, under a tag equal to the method name and a strategy
 * class.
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

public class PostersPresenter extends MvpPresenter<PostersView> implements PostersView {

  /**
   * Example: with two views attached and not frozen, updatePosters(list) passes the same list
   * reference to both views in iteration order and then runs the after step. An empty or null list
   * goes through unchanged because nothing here checks it.
   */
  @Override public void updatePosters(List<Author> posters) {
    UpdatePostersCommand command = new UpdatePostersCommand(posters);
    // The before step runs ahead of the frozen check, so the command reaches commands even when no
    // view receives the call.
    commands.add(command).before(commands.stage, command);
    // While frozen the method returns here. No view is called and the after step for this command
    // is skipped, so only the before step has seen it.
    if (isFrozen()) return;
    // Views are called synchronously in the order that views iterates. An exception from one view
    // stops the loop and skips the after step.
    for (PostersView view : views) {
      view.updatePosters(posters);
    }
    // The after step uses the very command instance given to the before step and reads
    // commands.stage again.
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showLoading() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.showLoading();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void hideLoading() {
    HideLoadingCommand command = new HideLoadingCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.hideLoading();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void navigateUp() {
    NavigateUpCommand command = new NavigateUpCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.navigateUp();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void hidePaginationLoading() {
    HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.hidePaginationLoading();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showUnknownError() {
    ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.showUnknownError();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showPaginationLoading() {
    ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.showPaginationLoading();
    }
    commands.add(command).after(commands.stage, command);
  }

  /**
   * A null or empty message is stored and delivered as is, and ShowErrorCommand keeps it for any
   * later apply call.
   */
  @Override public void showError(String message) {
    ShowErrorCommand command = new ShowErrorCommand(message);
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.showError(message);
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showNotFoundError() {
    ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.showNotFoundError();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void navigateToLogin() {
    NavigateToLoginCommand command = new NavigateToLoginCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.navigateToLogin();
    }
    commands.add(command).after(commands.stage, command);
  }

  @Override public void showNetworkError() {
    ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.showNetworkError();
    }
    commands.add(command).after(commands.stage, command);
  }

  /**
   * onAuthError is declared by PostersView itself rather than by the inherited error views, and it
   * follows the same sequence: record, check frozen, deliver, record.
   */
  @Override public void onAuthError() {
    OnAuthErrorCommand command = new OnAuthErrorCommand();
    commands.add(command).before(commands.stage, command);
    if (isFrozen()) return;
    for (PostersView view : views) {
      view.onAuthError();
    }
    commands.add(command).after(commands.stage, command);
  }


  /**
   * Each inner command's apply casts the given MvpView to PostersView and repeats the one call it
   * stands for. Passing a view of another type throws ClassCastException. These are non-static
   * inner classes, so every instance also holds a reference to this presenter.
   */
  public class NavigateUpCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).navigateUp();
    }

    public NavigateUpCommand() {
      // The tag string matches the method name, and navigation uses AddToEndStrategy like the
      // loading commands.
      super("navigateUp", AddToEndStrategy.class);
    }
  }

  public class NavigateToLoginCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).navigateToLogin();
    }

    public NavigateToLoginCommand() {
      super("navigateToLogin", AddToEndStrategy.class);
    }
  }

  /**
   * The error commands, this one and the three below plus OnAuthErrorCommand, are tagged with
   * OneExecutionStrategy rather than AddToEndStrategy.
   */
  public class ShowUnknownErrorCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).showUnknownError();
    }

    public ShowUnknownErrorCommand() {
      super("showUnknownError", OneExecutionStrategy.class);
    }
  }

  public class ShowNetworkErrorCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).showNetworkError();
    }

    public ShowNetworkErrorCommand() {
      super("showNetworkError", OneExecutionStrategy.class);
    }
  }

  public class ShowNotFoundErrorCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).showNotFoundError();
    }

    public ShowNotFoundErrorCommand() {
      super("showNotFoundError", OneExecutionStrategy.class);
    }
  }

  public class ShowErrorCommand extends ViewCommand {
    /**
     * Final and set once in the constructor, so applying the command any number of times shows the
     * same message.
     */
    public final String message;

    @Override public void apply(MvpView view) {
      ((PostersView) view).showError(message);
    }

    public ShowErrorCommand(String message) {
      super("showError", OneExecutionStrategy.class);
      this.message = message;
    }
  }

  public class HidePaginationLoadingCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).hidePaginationLoading();
    }

    public HidePaginationLoadingCommand() {
      super("hidePaginationLoading", AddToEndStrategy.class);
    }
  }

  public class ShowPaginationLoadingCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).showPaginationLoading();
    }

    public ShowPaginationLoadingCommand() {
      super("showPaginationLoading", AddToEndStrategy.class);
    }
  }

  public class HideLoadingCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).hideLoading();
    }

    public HideLoadingCommand() {
      super("hideLoading", AddToEndStrategy.class);
    }
  }

  public class ShowLoadingCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).showLoading();
    }

    public ShowLoadingCommand() {
      super("showLoading", AddToEndStrategy.class);
    }
  }

  public class OnAuthErrorCommand extends ViewCommand {
    @Override public void apply(MvpView view) {
      ((PostersView) view).onAuthError();
    }

    public OnAuthErrorCommand() {
      super("onAuthError", OneExecutionStrategy.class);
    }
  }

  /**
   * Posters are sent as Author lists under AddToEndSingleStrategy, so the latest list is replayed on
   * re-attach.
   */
  public class UpdatePostersCommand extends ViewCommand {
    /**
     * Holds the caller's list reference rather than a copy, so changes the caller makes to that
     * list afterwards are visible when apply runs.
     */
    public final List<Author> authors;

    @Override public void apply(MvpView view) {
      ((PostersView) view).updatePosters(authors);
    }

    public UpdatePostersCommand(List<Author> authors) {
      super("updatePosters", AddToEndSingleStrategy.class);
      this.authors = authors;
    }
  }

}
