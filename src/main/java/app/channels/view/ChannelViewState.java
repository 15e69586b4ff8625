/*
 * Every ChannelView call becomes a command object that records the method name and its arguments.
 * The command is passed to the object in g and is then called on each view in h unless x() returns
 * true. A command's a(...) calls the same ChannelView method again with what it stored. All
 * fourteen methods run the same sequence: c.a(command).a(c.a_5, command), the x() check, the loop,
 * then c.a(command).b(c.a_5, command). The loading commands here pass r.d.a.o.d.a, whereas
 * AuthorViewState gives its loading commands r.d.a.o.d.c.
 */
package app.channels.view;

import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.author.ChannelDetails;
import com.valravel.domain.model.channels.Series;

import java.util.List;

// Records each command under its strategy and forwards it to every attached view.
public class ChannelViewState extends r.d.a.o.a<ChannelView> implements ChannelView
{

/**
 * Keeps the series list for showSeries. The reference is stored as passed, so later edits to that
 * list reach a(...).
 */
public class ShowSeriesCommand extends r.d.a.o.b {
public final List<Series> series;
public ShowSeriesCommand(List<Series> series)
{
super("showSeries", r.d.a.o.d.a.class);
this.series = series;
}

/**
 * The cast to ChannelView throws ClassCastException for any other argument.
 */
@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).showSeries(series);
}
}

@Override public void showSeries(List<Series> series)
{
// A command is built fresh on each call, so repeated calls give distinct commands, each carrying
// its own list.
ShowSeriesCommand command = new ShowSeriesCommand(series);
r.d.a.o.c<ChannelView> c = this.g;
// This happens before x() is checked, so g receives the command even when no view is called.
c.a(command).a(c.a_5, command);
// A true result returns at once, skipping both the loop and the b(...) step.
if (x())
return;
// With no views in h the loop is empty and b(...) still runs. A view that throws stops the loop,
// and b(...) never runs.
for (ChannelView v : this.h)
v.showSeries(series);
// Because g is read again here, b(...) goes to the object g holds after the views return.
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * The three field-error commands for name, short name and description all pass r.d.a.o.d.c, unlike
 * ShowErrorCommand, which passes r.d.a.o.d.a.
 */
public class ShowChannelNameErrorCommand extends r.d.a.o.b {
public final String message;
public ShowChannelNameErrorCommand(String message)
{
super("showChannelNameError", r.d.a.o.d.c.class);
this.message = message;
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).showChannelNameError(message);
}
}

@Override public void showChannelNameError(String message)
{
ShowChannelNameErrorCommand command = new ShowChannelNameErrorCommand(message);
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.showChannelNameError(message);
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Passes r.d.a.o.d.a, the same as HideLoadingCommand below.
 */
public class ShowLoadingCommand extends r.d.a.o.b {
public ShowLoadingCommand()
{
super("showLoading", r.d.a.o.d.a.class);
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).showLoading();
}
}

@Override public void showLoading()
{
ShowLoadingCommand command = new ShowLoadingCommand();
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.showLoading();
c = this.g;
c.a(command).b(c.a_5, command);
}

public class HideLoadingCommand extends r.d.a.o.b {
public HideLoadingCommand()
{
super("hideLoading", r.d.a.o.d.a.class);
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).hideLoading();
}
}

@Override public void hideLoading()
{
HideLoadingCommand command = new HideLoadingCommand();
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.hideLoading();
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Takes no arguments, so a(...) only casts and calls navigateUp.
 */
public class NavigateUpCommand extends r.d.a.o.b {
public NavigateUpCommand()
{
super("navigateUp", r.d.a.o.d.c.class);
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).navigateUp();
}
}

@Override public void navigateUp()
{
NavigateUpCommand command = new NavigateUpCommand();
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.navigateUp();
c = this.g;
c.a(command).b(c.a_5, command);
}

public class ShowUnknownErrorCommand extends r.d.a.o.b {
public ShowUnknownErrorCommand()
{
super("showUnknownError", r.d.a.o.d.a.class);
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).showUnknownError();
}
}

@Override public void showUnknownError()
{
ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.showUnknownError();
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Stores the message as given, null included, and hands it to each view unchanged.
 */
public class ShowErrorCommand extends r.d.a.o.b {
public final String message;
public ShowErrorCommand(String message)
{
super("showError", r.d.a.o.d.a.class);
this.message = message;
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).showError(message);
}
}

@Override public void showError(String message)
{
ShowErrorCommand command = new ShowErrorCommand(message);
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.showError(message);
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Unlike the general ShowErrorCommand, series errors pass r.d.a.o.d.c.
 */
public class ShowSeriesErrorCommand extends r.d.a.o.b {
public final String message;
public ShowSeriesErrorCommand(String message)
{
super("showSeriesError", r.d.a.o.d.c.class);
this.message = message;
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).showSeriesError(message);
}
}

@Override public void showSeriesError(String message)
{
ShowSeriesErrorCommand command = new ShowSeriesErrorCommand(message);
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.showSeriesError(message);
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
((ChannelView) mvpView).showNotFoundError();
}
}

@Override public void showNotFoundError()
{
ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.showNotFoundError();
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Passes r.d.a.o.d.c, as NavigateUpCommand does.
 */
public class NavigateToLoginCommand extends r.d.a.o.b {
public NavigateToLoginCommand()
{
super("navigateToLogin", r.d.a.o.d.c.class);
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).navigateToLogin();
}
}

@Override public void navigateToLogin()
{
NavigateToLoginCommand command = new NavigateToLoginCommand();
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.navigateToLogin();
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * The interface calls this String shortName. Here it is stored and passed on as message.
 */
public class ShowChannelShortNameErrorCommand extends r.d.a.o.b {
public final String message;
public ShowChannelShortNameErrorCommand(String message)
{
super("showChannelShortNameError", r.d.a.o.d.c.class);
this.message = message;
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).showChannelShortNameError(message);
}
}

@Override public void showChannelShortNameError(String message)
{
ShowChannelShortNameErrorCommand command = new ShowChannelShortNameErrorCommand(message);
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.showChannelShortNameError(message);
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Stores the description error text the same way the name and short-name error commands store
 * theirs.
 */
public class ShowChannelDescriptionErrorCommand extends r.d.a.o.b {
public final String message;
public ShowChannelDescriptionErrorCommand(String message)
{
super("showChannelDescriptionError", r.d.a.o.d.c.class);
this.message = message;
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).showChannelDescriptionError(message);
}
}

@Override public void showChannelDescriptionError(String message)
{
ShowChannelDescriptionErrorCommand command = new ShowChannelDescriptionErrorCommand(message);
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.showChannelDescriptionError(message);
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Holds both values of one update, so a(...) passes them together in a single call.
 */
public class ChannelUpdatedCommand extends r.d.a.o.b {
/**
 * Both references are kept exactly as passed, and neither is checked for null.
 */
public final ChannelDetails details;
public final AuthorGeneralInfo info;
public ChannelUpdatedCommand(ChannelDetails details, AuthorGeneralInfo info)
{
super("channelUpdated", r.d.a.o.d.c.class);
this.details = details;
this.info = info;
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).channelUpdated(details, info);
}
}

/**
 * Each view receives the same two objects that the command stores.
 */
@Override public void channelUpdated(ChannelDetails details, AuthorGeneralInfo info)
{
ChannelUpdatedCommand command = new ChannelUpdatedCommand(details, info);
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.channelUpdated(details, info);
c = this.g;
c.a(command).b(c.a_5, command);
}

/**
 * Argument-free, like ShowUnknownErrorCommand and ShowNotFoundErrorCommand, and all three pass
 * r.d.a.o.d.a.
 */
public class ShowNetworkErrorCommand extends r.d.a.o.b {
public ShowNetworkErrorCommand()
{
super("showNetworkError", r.d.a.o.d.a.class);
}

@Override public void a(r.d.a.i mvpView)
{
((ChannelView) mvpView).showNetworkError();
}
}

/**
 * Any method added to ChannelView must be implemented here as well. Following this same sequence
 * keeps it in line with the other methods.
 */
@Override public void showNetworkError()
{
ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
r.d.a.o.c<ChannelView> c = this.g;
c.a(command).a(c.a_5, command);
if (x())
return;
for (ChannelView v : this.h)
v.showNetworkError();
c = this.g;
c.a(command).b(c.a_5, command);
}

}
