/*
 * Implements DraftView by turning each call into a command object that stores its arguments, then
 * calling the same method on every view in h. Every public method keeps one order: create the
 * command, call g.a(command).a(g.a_5, command), return at once if x() is true, loop over h, and
 * finally call g.a(command).b(g.a_5, command). Each command class passes a method-name string and
 * one of r.d.a.o.d.a, r.d.a.o.d.b or r.d.a.o.d.c to its superclass, and its a(mvpView) repeats the
 * original call on a given view with the stored values.
 */
package app.drafts.presentation;

import app.post.items.AuthorAvatarItem;
import com.valravel.domain.model.author.Author;

import java.util.List;

/**
 * Passes each view command through its state strategy and forwards it to the attached views.
 */
public class DraftViewImpl extends r.d.a.o.a<DraftView> implements DraftView {
    @Override
    public void showDraftSaveLoading() {
        ShowDraftSaveLoadingCommand command = new ShowDraftSaveLoadingCommand();
        // This call comes before the x() check, so it runs even on the path that returns early
        // without reaching any view.
        g.a(command).a(g.a_5, command);

        // When x() is true the method ends here: no view in h is called and the closing
        // g.a(command).b call is skipped as well.
        if (x()) {
            return;
        }

        // Views are called one by one in the iteration order of h; with an empty h no view is
        // called, but the closing call below still runs.
        for (DraftView view : h) {
            view.showDraftSaveLoading();
        }

        // Reached only after every view returned normally; if a view throws, the exception leaves
        // the method and this call does not run.
        g.a(command).b(g.a_5, command);
    }

    public class ShowDraftSaveLoadingCommand extends r.d.a.o.b {
        public ShowDraftSaveLoadingCommand() {
            // Only this command and HideDraftSaveLoadingCommand pass r.d.a.o.d.b, so the show/hide
            // pair for draft saving share that class.
            super("showDraftSaveLoading", r.d.a.o.d.b.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showDraftSaveLoading();
        }
    }

    @Override
    public void setPublishState(boolean publish) {
        SetPublishStateCommand command = new SetPublishStateCommand(publish);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.setPublishState(publish);
        }

        g.a(command).b(g.a_5, command);
    }

    public class SetPublishStateCommand extends r.d.a.o.b {
        /**
         * Final and set once in the constructor, so replaying the command always uses the value
         * from the original setPublishState call.
         */
        public final boolean publish;

        public SetPublishStateCommand(boolean publish) {
            // Passes r.d.a.o.d.a, the class used by twelve of the commands here; only the
            // draft-save pair use d.b and six others use d.c.
            super("setPublishState", r.d.a.o.d.a.class);
            this.publish = publish;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).setPublishState(publish);
        }
    }

    @Override
    public void showLoading() {
        // The command holds no arguments; a replay through a(mvpView) just calls showLoading again
        // on the given view.
        ShowLoadingCommand command = new ShowLoadingCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Follows the same order as showLoading, so a hide and a show both pass through g before
        // any view sees them.
        HideLoadingCommand command = new HideLoadingCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.hideLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).hideLoading();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.navigateUp();
        }

        g.a(command).b(g.a_5, command);
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            // Passes r.d.a.o.d.c, which is shared by navigateUp, showDraftLimitDialog,
            // showPostCreatedToast, showCreatedChannels, onError and navigateToLogin.
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).navigateUp();
        }
    }

    @Override
    public void setNextPageState(boolean nextPage) {
        // The boolean is stored in the command before the views receive it, so both paths carry
        // the same nextPage value.
        SetNextPageStateCommand command = new SetNextPageStateCommand(nextPage);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.setNextPageState(nextPage);
        }

        g.a(command).b(g.a_5, command);
    }

    public class SetNextPageStateCommand extends r.d.a.o.b {
        /**
         * Final boolean copied at construction; a later setNextPageState call creates a new
         * command rather than changing this one.
         */
        public final boolean nextPage;

        public SetNextPageStateCommand(boolean nextPage) {
            super("setNextPageState", r.d.a.o.d.a.class);
            this.nextPage = nextPage;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).setNextPageState(nextPage);
        }
    }

    @Override
    public void showUnknownError() {
        // Another NavigableErrorView method, handled like the others: create the command, call g,
        // check x(), loop over h, call g again.
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showUnknownError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showUnknownError();
        }
    }

    @Override
    public void showDraftLimitDialog() {
        // The dialog call carries no arguments and uses the d.c class in its command, like the
        // navigation commands.
        ShowDraftLimitDialogCommand command = new ShowDraftLimitDialogCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showDraftLimitDialog();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowDraftLimitDialogCommand extends r.d.a.o.b {
        public ShowDraftLimitDialogCommand() {
            super("showDraftLimitDialog", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showDraftLimitDialog();
        }
    }

    @Override
    public void showError(String message) {
        // The message is passed to g and to each view unchanged; no check is made for null or
        // empty text.
        ShowErrorCommand command = new ShowErrorCommand(message);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showError(message);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        /**
         * Stores the reference to the message string passed in, and a(mvpView) hands that same
         * value to the view.
         */
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showError(message);
        }
    }

    @Override
    public void setUserAsPoster(Author author) {
        // The same Author reference goes into the command and to each view; nothing here checks it
        // for null.
        SetUserAsPosterCommand command = new SetUserAsPosterCommand(author);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.setUserAsPoster(author);
        }

        g.a(command).b(g.a_5, command);
    }

    public class SetUserAsPosterCommand extends r.d.a.o.b {
        public final Author author;

        public SetUserAsPosterCommand(Author author) {
            super("setUserAsPoster", r.d.a.o.d.a.class);
            this.author = author;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).setUserAsPoster(author);
        }
    }

    @Override
    public void showUserData(AuthorAvatarItem userData) {
        // This overload takes an AuthorAvatarItem and is wrapped in ShowUserDataCommand, not
        // ShowAuthorCommand.
        ShowUserDataCommand command = new ShowUserDataCommand(userData);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showUserData(userData);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowUserDataCommand extends r.d.a.o.b {
        public final AuthorAvatarItem userData;

        public ShowUserDataCommand(AuthorAvatarItem userData) {
            // Uses the name "showUserData", the same string that ShowAuthorCommand passes for the
            // Author overload.
            super("showUserData", r.d.a.o.d.a.class);
            this.userData = userData;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showUserData(userData);
        }
    }

    @Override
    public void showPostCreatedToast() {
        // The toast command uses d.c and stores no data, so a replay simply calls
        // showPostCreatedToast again.
        ShowPostCreatedToastCommand command = new ShowPostCreatedToastCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showPostCreatedToast();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowPostCreatedToastCommand extends r.d.a.o.b {
        public ShowPostCreatedToastCommand() {
            super("showPostCreatedToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showPostCreatedToast();
        }
    }

    @Override
    public void showNotFoundError() {
        // Inherited error method; the command stores nothing, so every replay looks the same.
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showNotFoundError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showNotFoundError();
        }
    }

    @Override
    public void showCreatedChannels(List<Author> channels) {
        // The list reference is kept as given, so the command and the views refer to the same List
        // object.
        ShowCreatedChannelsCommand command = new ShowCreatedChannelsCommand(channels);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showCreatedChannels(channels);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowCreatedChannelsCommand extends r.d.a.o.b {
        public final List<Author> channels;

        public ShowCreatedChannelsCommand(List<Author> channels) {
            super("showCreatedChannels", r.d.a.o.d.c.class);
            // Assigns the caller's list directly; if the caller changes that list later, a replay
            // through a(mvpView) passes the changed contents.
            this.channels = channels;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showCreatedChannels(channels);
        }
    }

    @Override
    public void onError(Throwable error) {
        // The Throwable is stored in the command and passed unchanged to each view; no unwrapping
        // or filtering happens here.
        OnErrorCommand command = new OnErrorCommand(error);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.onError(error);
        }

        g.a(command).b(g.a_5, command);
    }

    public class OnErrorCommand extends r.d.a.o.b {
        public final Throwable error;

        public OnErrorCommand(Throwable error) {
            // onError uses d.c, while showError, showUnknownError, showNotFoundError and
            // showNetworkError all use d.a.
            super("onError", r.d.a.o.d.c.class);
            this.error = error;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).onError(error);
        }
    }

    @Override
    public void navigateToLogin() {
        // navigateToLogin comes from NavigableErrorView; it follows the same order, with the early
        // return on x() after the first g call.
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.navigateToLogin();
        }

        g.a(command).b(g.a_5, command);
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).navigateToLogin();
        }
    }

    @Override
    public void showUserData(Author author) {
        // The Author overload of showUserData builds a ShowAuthorCommand, whose class name differs
        // from the method name.
        ShowAuthorCommand command = new ShowAuthorCommand(author);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showUserData(author);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowAuthorCommand extends r.d.a.o.b {
        public final Author author;

        public ShowAuthorCommand(Author author) {
            // Passes "showUserData", the same name string as ShowUserDataCommand, so both
            // overloads are registered under one name.
            super("showUserData", r.d.a.o.d.a.class);
            this.author = author;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showUserData(author);
        }
    }

    @Override
    public void updateDraftsCounter(int counter) {
        // The int is stored as given: zero or negative values reach the views without any range
        // check.
        UpdateDraftsCounterCommand command = new UpdateDraftsCounterCommand(counter);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.updateDraftsCounter(counter);
        }

        g.a(command).b(g.a_5, command);
    }

    public class UpdateDraftsCounterCommand extends r.d.a.o.b {
        public final int counter;

        public UpdateDraftsCounterCommand(int counter) {
            // Final int set in the constructor, so replaying this command gives the view the
            // counter value from the original call.
            super("updateDraftsCounter", r.d.a.o.d.a.class);
            this.counter = counter;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).updateDraftsCounter(counter);
        }
    }

    @Override
    public void hideDraftSaveLoading() {
        // Closes the draft-save pair begun by showDraftSaveLoading; both commands pass r.d.a.o.d.b
        // to their superclass.
        HideDraftSaveLoadingCommand command = new HideDraftSaveLoadingCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.hideDraftSaveLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    public class HideDraftSaveLoadingCommand extends r.d.a.o.b {
        public HideDraftSaveLoadingCommand() {
            super("hideDraftSaveLoading", r.d.a.o.d.b.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).hideDraftSaveLoading();
        }
    }

    @Override
    public void showNetworkError() {
        // Last inherited error method; it follows the same create, g call, x() check, view loop
        // and closing g call order as every other method here.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftView view : h) {
            view.showNetworkError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            // Passes r.d.a.o.d.a, like the other three error methods from NavigableErrorView that
            // take no Throwable.
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((DraftView) mvpView).showNetworkError();
        }
    }
}
