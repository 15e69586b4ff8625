/*
 * Each AuthorView call becomes a small command object that names the method and carries its
 * arguments. The command is handed to the object in field g. Unless x() returns true, the same
 * call is then made on every view in h. Each command's a(...) calls the same AuthorView method
 * again with the stored arguments. All twelve methods run one fixed sequence:
 * c.a(command).a(c.a_5, command), the x() check, the loop over h, then c.a(command).b(c.a_5,
 * command).
 */
package app.authors.view;

import com.valravel.domain.model.author.Author;

import java.util.List;

// Records each command under its strategy and forwards it to every attached view.
public class AuthorViewState extends r.d.a.o.a<AuthorView> implements AuthorView
{

/**
 * Carries the author list for updatePosters. This command and the error commands pass r.d.a.o.d.a,
 * while the loading, pagination and navigation commands pass r.d.a.o.d.c.
 */
public class UpdatePostersCommand extends r.d.a.o.b {
/**
 * The list is stored as the reference passed in, so any later change to that list is what a(...)
 * hands to the view.
 */
public final List<Author> authors;
public UpdatePostersCommand(List<Author> authors)
{
// The first argument matches the name of the AuthorView method that this command calls again.
super("updatePosters", r.d.a.o.d.a.class);
this.authors = authors;
}

/**
 * The argument is cast to AuthorView, so any other type throws ClassCastException.
 */
@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).updatePosters(authors);
}
}

@Override public void updatePosters(List<Author> authors)
{
// A new command is built on every call, so two calls with different lists give two separate
// commands.
UpdatePostersCommand command = new UpdatePostersCommand(authors);
r.d.a.o.c<AuthorView> c = this.g;
// This runs before the x() check, so the command reaches g even when no view is called.
c.a(command).a(c.a_5, command);
// When x() is true, the method ends here and the b(...) step below is skipped.
if (x())
return;
// An empty h skips the loop but still reaches b(...). An exception from any view stops the loop
// and also skips b(...).
for (AuthorView v : this.h)
v.updatePosters(authors);
// g is read again after the views return, so b(...) goes to whatever object g holds at that point.
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Passes r.d.a.o.d.c, as HideLoadingCommand does, unlike the error commands.
 */
public class ShowLoadingCommand extends r.d.a.o.b {
public ShowLoadingCommand()
{
super("showLoading", r.d.a.o.d.c.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).showLoading();
}
}

@Override public void showLoading()
{
ShowLoadingCommand command = new ShowLoadingCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.showLoading();
c = this.g;
c.a(command).b(c.a_5, command);
}

public class HideLoadingCommand extends r.d.a.o.b {
public HideLoadingCommand()
{
super("hideLoading", r.d.a.o.d.c.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).hideLoading();
}
}

@Override public void hideLoading()
{
HideLoadingCommand command = new HideLoadingCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.hideLoading();
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Takes no arguments, so a(...) only needs the cast and the call.
 */
public class NavigateUpCommand extends r.d.a.o.b {
public NavigateUpCommand()
{
super("navigateUp", r.d.a.o.d.c.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).navigateUp();
}
}

@Override public void navigateUp()
{
NavigateUpCommand command = new NavigateUpCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.navigateUp();
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Pairs with ShowPaginationLoadingCommand, and both pass r.d.a.o.d.c.
 */
public class HidePaginationLoadingCommand extends r.d.a.o.b {
public HidePaginationLoadingCommand()
{
super("hidePaginationLoading", r.d.a.o.d.c.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).hidePaginationLoading();
}
}

@Override public void hidePaginationLoading()
{
HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.hidePaginationLoading();
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Has the same argument-free shape as ShowNotFoundErrorCommand and ShowNetworkErrorCommand, and
 * all three pass r.d.a.o.d.a.
 */
public class ShowUnknownErrorCommand extends r.d.a.o.b {
public ShowUnknownErrorCommand()
{
super("showUnknownError", r.d.a.o.d.a.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).showUnknownError();
}
}

@Override public void showUnknownError()
{
ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.showUnknownError();
c = this.g;
c.a(command).b(c.a_5, command);
}

public class ShowPaginationLoadingCommand extends r.d.a.o.b {
public ShowPaginationLoadingCommand()
{
super("showPaginationLoading", r.d.a.o.d.c.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).showPaginationLoading();
}
}

@Override public void showPaginationLoading()
{
ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.showPaginationLoading();
c = this.g;
c.a(command).b(c.a_5, command);
}

public class ShowErrorCommand extends r.d.a.o.b {
/**
 * Holds the text given to showError. A null is stored as is and passed on unchanged.
 */
public final String message;
public ShowErrorCommand(String message)
{
super("showError", r.d.a.o.d.a.class);
this.message = message;
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).showError(message);
}
}

/**
 * Each attached view gets the same message string that the command holds.
 */
@Override public void showError(String message)
{
ShowErrorCommand command = new ShowErrorCommand(message);
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.showError(message);
c = this.g;
c.a(command).b(c.a_5, command);
}

public class ShowNotFoundErrorCommand extends r.d.a.o.b {
public ShowNotFoundErrorCommand()
{
super("showNotFoundError", r.d.a.o.d.a.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).showNotFoundError();
}
}

@Override public void showNotFoundError()
{
ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.showNotFoundError();
c = this.g;
c.a(command).b(c.a_5, command);
}

public class NavigateToLoginCommand extends r.d.a.o.b {
public NavigateToLoginCommand()
{
super("navigateToLogin", r.d.a.o.d.c.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).navigateToLogin();
}
}

@Override public void navigateToLogin()
{
NavigateToLoginCommand command = new NavigateToLoginCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.navigateToLogin();
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Passes r.d.a.o.d.a, while NavigateToLoginCommand above passes r.d.a.o.d.c.
 */
public class OnAuthErrorCommand extends r.d.a.o.b {
public OnAuthErrorCommand()
{
super("onAuthError", r.d.a.o.d.a.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).onAuthError();
}
}

@Override public void onAuthError()
{
OnAuthErrorCommand command = new OnAuthErrorCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.onAuthError();
c = this.g;
c.a(command).b(c.a_5, command);
}

public class ShowNetworkErrorCommand extends r.d.a.o.b {
public ShowNetworkErrorCommand()
{
super("showNetworkError", r.d.a.o.d.a.class);
}

@Override public void a(r.d.a.i mvpView)
{
((AuthorView) mvpView).showNetworkError();
}
}

/**
 * Because this class implements AuthorView, any method added to that interface must be implemented
 * here. Following this same command class and order of steps keeps it in line with the rest.
 */
@Override public void showNetworkError()
{
ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
r.d.a.o.c<AuthorView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (AuthorView v : this.h)
v.showNetworkError();
c = this.g;
c.a(command).b(c.a_5, command);
}

}
