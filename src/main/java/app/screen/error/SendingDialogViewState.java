/*
 * Forwards every SendingView call to each attached view and wraps it in a command object that can
 * repeat the same call on a given view. The flow matches ErrorViewState. Each public method builds
 * its inner command, passes it through g.a(cmd).a(g.a_5, cmd), returns if x() is true, and
 * otherwise calls the same method on every view in h. It then passes the same command through
 * g.a(cmd).b(g.a_5, cmd). Beyond the interface and the extra dialog and field-error calls, the two
 * classes differ only in the second constructor argument that some commands pass.
 */
package app.screen.error;

import r.d.a.i;

/**
 * View state for {@link SendingView}: every call is recorded through the command queue {@code g}
 * before it reaches the attached views {@code h}, and handed to the queue again afterwards.
 */
public class SendingDialogViewState extends r.d.a.o.a<SendingView> implements SendingView {

    @Override
    public void showSendingDialog() {
        ShowSendingDialogCommand cmd = new ShowSendingDialogCommand();
        // Called first, so g receives the command whatever x() returns.
        g.a(cmd).a(g.a_5, cmd);

        // A true x() ends the call here: the dialog is shown on no view in h, and the closing
        // g.a(cmd).b call never runs.
        if (x()) return;
        for (SendingView view : h) view.showSendingDialog();

        // Paired with the opening call on the same command instance; both pass g.a_5.
        g.a(cmd).b(g.a_5, cmd);
    }

    public class ShowSendingDialogCommand extends r.d.a.o.b {

        public ShowSendingDialogCommand() {
            // The name string equals the SendingView method that a(i) invokes.
            super("showSendingDialog", r.d.a.o.d.c.class);
        }

        @Override
        public void a(i view) {
            ((SendingView) view).showSendingDialog();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand cmd = new NavigateUpCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (SendingView view : h) view.navigateUp();

        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Distinct from ErrorViewState.NavigateUpCommand: this one casts to SendingView, so the two
     * are not interchangeable.
     */
    public class NavigateUpCommand extends r.d.a.o.b {

        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(i view) {
            ((SendingView) view).navigateUp();
        }
    }

    @Override
    public void showMessageError(String error) {
        // The error text is stored in the command, so a later a(i) call passes the same string,
        // null included.
        MessageErrorCommand cmd = new MessageErrorCommand(error);
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (SendingView view : h) view.showMessageError(error);

        g.a(cmd).b(g.a_5, cmd);
    }

    public class MessageErrorCommand extends r.d.a.o.b {

        /**
         * Written once by the constructor and read by a(i) each time the command is applied.
         */
        public final String message;

        public MessageErrorCommand(String message) {
            super("showMessageError", r.d.a.o.d.c.class);
            this.message = message;
        }

        @Override
        public void a(i view) {
            ((SendingView) view).showMessageError(message);
        }
    }

    @Override
    public void showUnknownError() {
        UnknownErrorCommand cmd = new UnknownErrorCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (SendingView view : h) view.showUnknownError();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class UnknownErrorCommand extends r.d.a.o.b {

        public UnknownErrorCommand() {
            // Passes r.d.a.o.d.a, as do the error, not-found and network commands in this class.
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(i view) {
            ((SendingView) view).showUnknownError();
        }
    }

    @Override
    public void showEmailError(String error) {
        EmailErrorCommand cmd = new EmailErrorCommand(error);
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (SendingView view : h) view.showEmailError(error);

        g.a(cmd).b(g.a_5, cmd);
    }

    public class EmailErrorCommand extends r.d.a.o.b {

        /**
         * Holds whatever string showEmailError received, under the name email.
         */
        public final String email;

        public EmailErrorCommand(String email) {
            super("showEmailError", r.d.a.o.d.c.class);
            this.email = email;
        }

        @Override
        public void a(i view) {
            ((SendingView) view).showEmailError(email);
        }
    }

    @Override
    public void showError(String error) {
        ErrorCommand cmd = new ErrorCommand(error);
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (SendingView view : h) view.showError(error);

        g.a(cmd).b(g.a_5, cmd);
    }

    public class ErrorCommand extends r.d.a.o.b {

        public final String message;

        public ErrorCommand(String message) {
            // Passes r.d.a.o.d.a, whereas ErrorViewState.ErrorCommand passes r.d.a.o.d.c for the
            // same showError call.
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(i view) {
            ((SendingView) view).showError(message);
        }
    }

    @Override
    public void showNotFoundError() {
        NotFoundErrorCommand cmd = new NotFoundErrorCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        for (SendingView view : h) view.showNotFoundError();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class NotFoundErrorCommand extends r.d.a.o.b {

        public NotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(i view) {
            ((SendingView) view).showNotFoundError();
        }
    }

    @Override
    public void hideSendingDialog() {
        HideSendingDialogCommand cmd = new HideSendingDialogCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        // As on the show path, a true x() means no view hides the dialog. A show and a hide made
        // while x() is true therefore both skip h.
        for (SendingView view : h) view.hideSendingDialog();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class HideSendingDialogCommand extends r.d.a.o.b {

        public HideSendingDialogCommand() {
            // The only command in either view state that passes r.d.a.o.d.b;
            // ShowSendingDialogCommand passes r.d.a.o.d.c.
            super("hideSendingDialog", r.d.a.o.d.b.class);
        }

        @Override
        public void a(i view) {
            ((SendingView) view).hideSendingDialog();
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand cmd = new NavigateToLoginCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        // An exception from one view ends this loop before later views and before the closing
        // queue call.
        for (SendingView view : h) view.navigateToLogin();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {

        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(i view) {
            ((SendingView) view).navigateToLogin();
        }
    }

    @Override
    public void showNetworkError() {
        NetworkErrorCommand cmd = new NetworkErrorCommand();
        g.a(cmd).a(g.a_5, cmd);

        if (x()) return;
        // A true x() hands the command to g.a(cmd).a but delivers it to no view.
        for (SendingView view : h) view.showNetworkError();

        g.a(cmd).b(g.a_5, cmd);
    }

    public class NetworkErrorCommand extends r.d.a.o.b {

        public NetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        /**
         * The cast throws ClassCastException if the given view is not a SendingView.
         */
        @Override
        public void a(i view) {
            ((SendingView) view).showNetworkError();
        }
    }
}
