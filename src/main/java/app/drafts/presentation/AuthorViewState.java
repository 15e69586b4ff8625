/*
 * Implements every AuthorView call as a relay. Each call first wraps its arguments in a small
 * command object and hands that command to g.a(command).a(g.a_5, command). Unless x() returns
 * true, it then calls the same method on each AuthorView in h and finally hands the command to
 * g.a(command).b(g.a_5, command). Each command's a method can replay its call onto a view given to
 * it, using the arguments captured when it was built. Because the class implements AuthorView, a
 * new view method needs its own relay method here and, following the pattern, its own command
 * class.
 */
package app.drafts.presentation;

import com.valravel.domain.model.author.Author;
import app.post.items.AuthorAvatarItem;

import java.util.List;

/**
 * Hands every view command to its strategy before and after passing it on to the attached views.
 */
public class AuthorViewState extends r.d.a.o.a<AuthorView> 
        implements AuthorView {

    @Override
    public void showLoading() {
        // The command is built first so that the opening and the closing calls on g both receive
        // this same instance, together with the tag and class it passes to its super constructor.
        ShowLoadingCommand command = new ShowLoadingCommand();

        // This call runs before any view is touched, so it still happens when the early return
        // below is taken.
        g.a(command).a(g.a_5, command);

        // When x() is true the method returns here: no view receives showLoading, and the closing
        // call on g below is skipped, leaving only the opening call made.
        if (x()) { return; }

        // Each element of h gets the call directly, in iteration order; with no elements the loop
        // does nothing, but both calls on g still run.
        for (AuthorView view : h) {
            view.showLoading();
        }

        // Uses b instead of a on the same target, and runs only after every view in the loop has
        // been called.
        g.a(command).b(g.a_5, command);
    }

    /**
     * Command form of showLoading; it holds no arguments, so replaying it on a view is just that
     * one call.
     */
    public class ShowLoadingCommand extends r.d.a.o.b {

        public ShowLoadingCommand() {
            // The string matches the view method's name. This command passes r.d.a.o.d.a.class, as
            // do the error, poster and data commands, while the navigation, toast and channel
            // commands pass r.d.a.o.d.c.class.
            super("showLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).showLoading();
        }
    }

    @Override
    public void navigateUp() {
        // Same sequence as showLoading; this command carries no arguments and passes
        // r.d.a.o.d.c.class.
        NavigateUpCommand command = new NavigateUpCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.navigateUp();
        }

        g.a(command).b(g.a_5, command);
    }

    public class NavigateUpCommand extends r.d.a.o.b {

        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).navigateUp();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.showUnknownError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {

        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).showUnknownError();
        }
    }

    @Override
    public void showError(final String message) {
        // The message is captured in the command exactly as given, null included, and the same
        // value goes to every view in the loop.
        ShowErrorCommand command = new ShowErrorCommand(message);

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.showError(message);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowErrorCommand extends r.d.a.o.b {

        /**
         * Final and public, so the command always carries the exact message that was passed to
         * showError.
         */
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).showError(message);
        }
    }

    @Override
    public void setUserAsPoster(Author author) {
        // The author is stored by reference in the command, so a replay uses that same object,
        // including any change made to it after this call.
        SetUserAsPosterCommand command = new SetUserAsPosterCommand(author);

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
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
        public void a(r.d.a.i view) {
            ((AuthorView) view).setUserAsPoster(author);
        }
    }

    @Override
    public void showUserData(AuthorAvatarItem userData) {
        // As with setUserAsPoster, the item goes into the command unchanged and reaches each view
        // as is.
        ShowUserDataCommand command = new ShowUserDataCommand(userData);

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.showUserData(userData);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowUserDataCommand extends r.d.a.o.b {

        public final AuthorAvatarItem userData;

        public ShowUserDataCommand(AuthorAvatarItem userData) {
            super("showUserData", r.d.a.o.d.a.class);
            this.userData = userData;
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).showUserData(userData);
        }
    }

    @Override
    public void showPostCreatedToast() {
        ShowPostCreatedToastCommand command = new ShowPostCreatedToastCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.showPostCreatedToast();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowPostCreatedToastCommand extends r.d.a.o.b {

        public ShowPostCreatedToastCommand() {
            super("showPostCreatedToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).showPostCreatedToast();
        }
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.showNotFoundError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {

        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).showNotFoundError();
        }
    }

    @Override
    public void showCreatedChannels(List<Author> channels) {
        // The list itself, not a copy, is put into the command and handed to each view, so every
        // view and any replay share one list instance.
        ShowCreatedChannelsCommand command = new ShowCreatedChannelsCommand(channels);

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.showCreatedChannels(channels);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowCreatedChannelsCommand extends r.d.a.o.b {

        public final List<Author> channels;

        public ShowCreatedChannelsCommand(List<Author> channels) {
            // Passes r.d.a.o.d.c.class, like the navigation and toast commands, rather than
            // r.d.a.o.d.a.class.
            super("showCreatedChannels", r.d.a.o.d.c.class);
            this.channels = channels;
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).showCreatedChannels(channels);
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.navigateToLogin();
        }

        g.a(command).b(g.a_5, command);
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {

        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).navigateToLogin();
        }
    }

    @Override
    public void showAuthorData(Author author) {
        ShowAuthorDataCommand command = new ShowAuthorDataCommand(author);

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.showAuthorData(author);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowAuthorDataCommand extends r.d.a.o.b {

        public final Author author;

        public ShowAuthorDataCommand(Author author) {
            super("showUserData", r.d.a.o.d.a.class);
            this.author = author;
        }

        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).showAuthorData(author);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (AuthorView view : h) {
            view.showNetworkError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {

        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        /**
         * Accepts the base type r.d.a.i and casts, so a replay reaches the same AuthorView method
         * that a live view gets from the loop.
         */
        @Override
        public void a(r.d.a.i view) {
            ((AuthorView) view).showNetworkError();
        }
    }
}
