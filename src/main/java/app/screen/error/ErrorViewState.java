/*
 * Forwards every ErrorView call to each attached view and wraps it in a command object that can
 * repeat the same call on a given view. Each public method builds its inner command and passes it
 * through g.a(cmd).a(g.a_5, cmd). It returns at once if x() is true. Otherwise it calls the same
 * method on every view in h, then passes the same command through g.a(cmd).b(g.a_5, cmd).
 */
package app.screen.error;

import r.d.a.i;

/**
 * View state for {@link ErrorView}: every call is recorded through the command queue {@code g}
 * before it reaches the attached views {@code h}, and handed to the queue again afterwards.
 */
public class ErrorViewState extends r.d.a.o.a<ErrorView> implements ErrorView {

    @Override
    public void showLoading() {
        LoadingCommand cmd = new LoadingCommand();
        // Runs before the x() check, so g receives the command even when no view is called.
        g.a(cmd).a(g.a_5, cmd);

        // When x() is true, no view in h receives the call and the closing g.a(cmd).b call is
        // skipped.
        if (x()) return;
        // Views are called in the iteration order of h. An exception from one view ends the loop
        // and also skips the closing queue call.
        for (ErrorView view : h) view.showLoading();

        // Reached only after every view in h has been called, with the same command instance as
        // the opening call.
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the enclosing ErrorViewState.
     */
    public class LoadingCommand extends r.d.a.o.b {

        public LoadingCommand() {
            // The name string equals the ErrorView method that a(i) invokes.
            super("showLoading", r.d.a.o.d.c.class);
        }

        /**
         * Repeats the call on the given view. The cast throws ClassCastException if that view is
         * not an ErrorView.
         */
        @Override
        public void a(i view) {
            ((ErrorView) view).showLoading();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand cmd = new NavigateUpCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (ErrorView view : h) view.navigateUp();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class NavigateUpCommand extends r.d.a.o.b {

        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(i view) {
            ((ErrorView) view).navigateUp();
        }
    }

    @Override
    public void showUnknownError() {
        UnknownErrorCommand cmd = new UnknownErrorCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (ErrorView view : h) view.showUnknownError();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class UnknownErrorCommand extends r.d.a.o.b {

        public UnknownErrorCommand() {
            // Passes r.d.a.o.d.a where the loading, navigation and showError commands pass
            // r.d.a.o.d.c. The not-found and network commands share this choice.
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(i view) {
            ((ErrorView) view).showUnknownError();
        }
    }

    @Override
    public void showError(String error) {
        // The error string is captured in the command, so a later a(i) call passes the same value,
        // null included.
        ErrorCommand cmd = new ErrorCommand(error);
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (ErrorView view : h) view.showError(error);

        g.a(cmd).b(g.a_5, cmd);
    }

    public class ErrorCommand extends r.d.a.o.b {

        /**
         * Set once by the constructor and read by a(i) each time the command is applied.
         */
        public final String message;

        public ErrorCommand(String message) {
            super("showError", r.d.a.o.d.c.class);
            this.message = message;
        }

        @Override
        public void a(i view) {
            ((ErrorView) view).showError(message);
        }
    }

    @Override
    public void showNotFoundError() {
        NotFoundErrorCommand cmd = new NotFoundErrorCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (ErrorView view : h) view.showNotFoundError();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class NotFoundErrorCommand extends r.d.a.o.b {

        public NotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(i view) {
            ((ErrorView) view).showNotFoundError();
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand cmd = new NavigateToLoginCommand();
        g.a(cmd).a(g.a_5, cmd);

        // When x() is true, the login navigation goes to g.a(cmd).a but reaches no view.
        if (x()) return;
        for (ErrorView view : h) view.navigateToLogin();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {

        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(i view) {
            ((ErrorView) view).navigateToLogin();
        }
    }

    @Override
    public void showNetworkError() {
        NetworkErrorCommand cmd = new NetworkErrorCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (ErrorView view : h) view.showNetworkError();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class NetworkErrorCommand extends r.d.a.o.b {

        public NetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        /**
         * Same replay shape as the other commands: cast, then the no-argument call.
         */
        @Override
        public void a(i view) {
            ((ErrorView) view).showNetworkError();
        }
    }
}
