/*
 * Uses the same dispatch pattern as the posts view for SuggestionsView. Each method wraps its
 * arguments in a nested command and hands it to g.a(...).a. Unless x() returns true, it calls the
 * same method on each view in h and then hands the command to g.a(...).b. ShowSuggestionsCommand
 * passes r.d.a.o.d.b.class to super, the error commands pass r.d.a.o.d.a.class, and the navigation
 * commands pass r.d.a.o.d.c.class.
 */
package app.posts.contract;

import com.valravel.domain.model.suggestions.Suggestion;

import java.util.List;

import r.d.a.i;

// Passes each command through its state strategy before and after applying it to the attached views.
public class SuggestionsViewImpl extends r.d.a.o.a<SuggestionsView> implements SuggestionsView {

  @Override
  public void showSuggestions(List<Suggestion> suggestions) {
    // The suggestions list is stored by reference, not copied, so later changes to it are seen
    // when the command calls a view.
    ShowSuggestionsCommand showSuggestionsCommand = new ShowSuggestionsCommand(suggestions);
    g.a(showSuggestionsCommand).a(g.a_5, showSuggestionsCommand);

    // When x() is true, this returns after the opening step, so the views in h and the closing
    // step are both skipped.
    if (x()) {
      return;
    }
    for (SuggestionsView v : h) {
      v.showSuggestions(suggestions);
    }

    // Reached only if no view's showSuggestions throws, because an exception leaves the loop
    // before this line.
    g.a(showSuggestionsCommand).b(g.a_5, showSuggestionsCommand);
  }

  @Override
  public void navigateUp() {
    // Same sequence as showSuggestions; the command carries no data, so each call builds a new
    // one.
    NavigateUpCommand navigateUpCommand = new NavigateUpCommand();
    g.a(navigateUpCommand).a(g.a_5, navigateUpCommand);

    if (x()) {
      return;
    }
    for (SuggestionsView v : h) {
      v.navigateUp();
    }

    g.a(navigateUpCommand).b(g.a_5, navigateUpCommand);
  }

  @Override
  public void showUnknownError() {
    ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
    g.a(showUnknownErrorCommand).a(g.a_5, showUnknownErrorCommand);

    if (x()) {
      return;
    }
    for (SuggestionsView v : h) {
      v.showUnknownError();
    }

    g.a(showUnknownErrorCommand).b(g.a_5, showUnknownErrorCommand);
  }

  @Override
  public void showError(String message) {
    // The message is passed on as given, with no null or empty check, both to the command and to
    // each view.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    g.a(showErrorCommand).a(g.a_5, showErrorCommand);

    if (x()) {
      return;
    }
    for (SuggestionsView v : h) {
      v.showError(message);
    }

    g.a(showErrorCommand).b(g.a_5, showErrorCommand);
  }

  @Override
  public void showNotFoundError() {
    ShowNotFoundErrorCommand showNotFoundErrorCommand = new ShowNotFoundErrorCommand();
    g.a(showNotFoundErrorCommand).a(g.a_5, showNotFoundErrorCommand);

    if (x()) {
      return;
    }
    for (SuggestionsView v : h) {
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
    for (SuggestionsView v : h) {
      v.navigateToLogin();
    }

    g.a(navigateToLoginCommand).b(g.a_5, navigateToLoginCommand);
  }

  @Override
  public void showNetworkError() {
    ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
    g.a(showNetworkErrorCommand).a(g.a_5, showNetworkErrorCommand);

    if (x()) {
      return;
    }
    for (SuggestionsView v : h) {
      v.showNetworkError();
    }

    g.a(showNetworkErrorCommand).b(g.a_5, showNetworkErrorCommand);
  }

  /**
   * The only command in either view that passes r.d.a.o.d.b.class to super.
   */
  public class ShowSuggestionsCommand extends r.d.a.o.b {
    public final List<Suggestion> suggestions;

    public ShowSuggestionsCommand(List<Suggestion> suggestions) {
      super("showSuggestions", r.d.a.o.d.b.class);
      this.suggestions = suggestions;
    }

    /**
     * Casts the given view to SuggestionsView, so a view of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public void a(i mvpView) {
      ((SuggestionsView) mvpView).showSuggestions(suggestions);
    }
  }

  /**
   * Carries no data and uses the tag navigateUp, like the posts view's command of the same name,
   * but casts to SuggestionsView when applied.
   */
  public class NavigateUpCommand extends r.d.a.o.b {
    public NavigateUpCommand() {
      super("navigateUp", r.d.a.o.d.c.class);
    }

    @Override
    public void a(i mvpView) {
      ((SuggestionsView) mvpView).navigateUp();
    }
  }

  public class ShowUnknownErrorCommand extends r.d.a.o.b {
    public ShowUnknownErrorCommand() {
      super("showUnknownError", r.d.a.o.d.a.class);
    }

    @Override
    public void a(i mvpView) {
      ((SuggestionsView) mvpView).showUnknownError();
    }
  }

  /**
   * Keeps the message from showError and passes r.d.a.o.d.a.class, as the other error commands
   * here do.
   */
  public class ShowErrorCommand extends r.d.a.o.b {
    public final String message;

    public ShowErrorCommand(String message) {
      super("showError", r.d.a.o.d.a.class);
      this.message = message;
    }

    @Override
    public void a(i mvpView) {
      ((SuggestionsView) mvpView).showError(message);
    }
  }

  public class ShowNotFoundErrorCommand extends r.d.a.o.b {
    public ShowNotFoundErrorCommand() {
      super("showNotFoundError", r.d.a.o.d.a.class);
    }

    @Override
    public void a(i mvpView) {
      ((SuggestionsView) mvpView).showNotFoundError();
    }
  }

  /**
   * Navigation command with no data; passes r.d.a.o.d.c.class, as NavigateUpCommand does.
   */
  public class NavigateToLoginCommand extends r.d.a.o.b {
    public NavigateToLoginCommand() {
      super("navigateToLogin", r.d.a.o.d.c.class);
    }

    @Override
    public void a(i mvpView) {
      ((SuggestionsView) mvpView).navigateToLogin();
    }
  }

  public class ShowNetworkErrorCommand extends r.d.a.o.b {
    public ShowNetworkErrorCommand() {
      super("showNetworkError", r.d.a.o.d.a.class);
    }

    /**
     * Calls showNetworkError on the view cast to SuggestionsView, the same call the method above
     * makes directly.
     */
    @Override
    public void a(i mvpView) {
      ((SuggestionsView) mvpView).showNetworkError();
    }
  }
}
