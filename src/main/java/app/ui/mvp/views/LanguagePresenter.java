/*
 * Implements LanguageView by recording each call as a command and forwarding it to the views in h.
 * Each of the ten methods follows one sequence. It builds the matching inner command and passes it
 * to g via a(command).a(a_5, command), then stops if x() is true. Otherwise it calls the same
 * method on every view from h, then passes that command to the current g via a(command).b(a_5,
 * command). Navigation and language commands are built with r.d.a.o.d.c, while loading and error
 * commands use r.d.a.o.d.a. Each command's a method repeats its call on one view.
 */
package app.ui.mvp.views;

import com.valravel.motority.ui.utils.MotorityLocalization;

import java.util.Iterator;

public class LanguagePresenter extends r.d.a.o.a<LanguageView> implements LanguageView {

    /**
     * Paired with ShowLoadingCommand; both use r.d.a.o.d.a, the class literal the error commands
     * also use.
     */
    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.a.class);
        }

        /**
         * The view must implement LanguageView; any other r.d.a.i fails the cast with
         * ClassCastException.
         */
        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).hideLoading();
        }
    }

    /**
     * Same tag and class literal as the HandbookPresenter version, but its a method casts to
     * LanguageView.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).navigateToLogin();
        }
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).navigateUp();
        }
    }

    /**
     * The tag given here, "onLanguageSent", differs from the method name sendLanguage that it
     * replays.
     */
    public class SendLanguageCommand extends r.d.a.o.b {
        /**
         * Kept by reference from the constructor argument; a replays that same object, null
         * included.
         */
        public final MotorityLocalization localization;

        public SendLanguageCommand(MotorityLocalization motorityLocalization) {
            super("onLanguageSent", r.d.a.o.d.c.class);
            this.localization = motorityLocalization;
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).sendLanguage(this.localization);
        }
    }

    /**
     * Its tag, "setCurrentLanguage", is not the method name setLanguage; like SendLanguageCommand
     * it uses r.d.a.o.d.c.
     */
    public class SetLanguageCommand extends r.d.a.o.b {
        public final MotorityLocalization localization;

        public SetLanguageCommand(MotorityLocalization motorityLocalization) {
            super("setCurrentLanguage", r.d.a.o.d.c.class);
            this.localization = motorityLocalization;
        }

        /**
         * Replays setLanguage with the localization held since construction.
         */
        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).setLanguage(this.localization);
        }
    }

    /**
     * message is kept as passed, including null, and replayed unchanged.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).showError(this.message);
        }
    }

    /**
     * Takes no arguments, so every ShowLoadingCommand is built with the same tag and class
     * literal.
     */
    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).showLoading();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).showNetworkError();
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).showNotFoundError();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((LanguageView) view).showUnknownError();
        }
    }

    @Override // app.ui.mvp.views.LanguageView
    public void hideLoading() {
        // A new HideLoadingCommand on each call; the command never varies, only its identity.
        HideLoadingCommand command = new HideLoadingCommand();
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        // The opening step comes before x() is checked, so it happens on every call.
        viewCommands.a( command).a( viewCommands.a_5, command);
        // If x() returns true, the views are not told to hide loading and the closing step on g
        // does not run.
        if (x()) {
            return;
        }
        // Iterates h in its own order; an exception from a view ends the loop and skips the
        // closing step.
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().hideLoading();
        }
        // Reads g again, so the closing step targets whatever g holds after the views were called.
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.ui.mvp.views.LanguageView
    public void navigateToLogin() {
        // Navigation methods share the same opening, check, loop and closing order as the loading
        // and error methods.
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().navigateToLogin();
        }
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.ui.mvp.views.LanguageView
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().navigateUp();
        }
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.ui.mvp.views.LanguageView
    public void sendLanguage(MotorityLocalization motorityLocalization) {
        // The same localization reference is stored in the command and passed to every view.
        SendLanguageCommand command = new SendLanguageCommand(motorityLocalization);
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        // With x() true, sendLanguage reaches no view; only the opening step on g has happened.
        if (x()) {
            return;
        }
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().sendLanguage(motorityLocalization);
        }
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        // Closing step for sendLanguage, reached only after every view in h returned normally.
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.ui.mvp.views.LanguageView
    public void setLanguage(MotorityLocalization motorityLocalization) {
        // setLanguage follows the sendLanguage sequence but builds a SetLanguageCommand with tag
        // "setCurrentLanguage".
        SetLanguageCommand command = new SetLanguageCommand(motorityLocalization);
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().setLanguage(motorityLocalization);
        }
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showError(String message) {
        // The loop below passes the parameter itself, the same reference this fresh command holds.
        ShowErrorCommand command = new ShowErrorCommand(message);
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showError(message);
        }
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.ui.mvp.views.LanguageView
    public void showLoading() {
        // Unlike hideLoading this builds a ShowLoadingCommand, but the sequence through g, x() and
        // h is the same.
        ShowLoadingCommand command = new ShowLoadingCommand();
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showLoading();
        }
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        // Returning here leaves the network error unseen by any view in h.
        if (x()) {
            return;
        }
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showNetworkError();
        }
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showNotFoundError();
        }
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showUnknownError() {
        // Last of the error calls; it takes no argument, so each view gets showUnknownError with
        // nothing to pass.
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        r.d.a.o.c<LanguageView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<LanguageView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showUnknownError();
        }
        r.d.a.o.c<LanguageView> currentViewCommands = this.g;
        // Same closing step as every other method here, using the command built at the top.
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }
}
