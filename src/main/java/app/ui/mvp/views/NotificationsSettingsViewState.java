/*
 * Implements NotificationsSettingsView by recording each call as a command object and forwarding
 * it to the views in h. Every method builds its command, hands it to g via a(command).a(a_5,
 * command), and returns if x() is true. Otherwise it calls the same method with the same argument
 * on each view from h. It then hands the same command to the re-read g via a(command).b(a_5,
 * command). Only the two navigation commands are built with r.d.a.o.d.c; the settings, switch,
 * check-reset and error commands all use r.d.a.o.d.a. Each command's a method replays its call on
 * one view.
 */
package app.ui.mvp.views;

import com.valravel.domain.model.users.PushStates;
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase;

import java.util.Iterator;

/**
 * Extends r.d.a.o.a over NotificationsSettingsView and implements that same interface, so the
 * calls it receives match the calls it makes on the views in h.
 */
public class NotificationsSettingsViewState extends r.d.a.o.a<NotificationsSettingsView> implements NotificationsSettingsView {

    /**
     * Carries the same tag and r.d.a.o.d.c as the navigation commands in the other classes; only
     * the cast target differs.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((NotificationsSettingsView) view).navigateToLogin();
        }
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((NotificationsSettingsView) view).navigateUp();
        }
    }

    /**
     * The notificationType given at construction is the one replayed, since the field is final.
     */
    public class ResetCheckStateCommand extends r.d.a.o.b {
        public final NotificationsSettingsUseCase.NotificationType notificationType;

        public ResetCheckStateCommand(NotificationsSettingsUseCase.NotificationType notificationType) {
            // Uses r.d.a.o.d.a, unlike the r.d.a.o.d.c of the navigation commands.
            super("resetCheckState", r.d.a.o.d.a.class);
            this.notificationType = notificationType;
        }

        /**
         * Casts to NotificationsSettingsView, so an r.d.a.i of another type throws
         * ClassCastException.
         */
        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((NotificationsSettingsView) view).resetCheckState(this.notificationType);
        }
    }

    /**
     * Holds the message reference from construction, with no null or empty check.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((NotificationsSettingsView) view).showError(this.message);
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((NotificationsSettingsView) view).showNetworkError();
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((NotificationsSettingsView) view).showNotFoundError();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((NotificationsSettingsView) view).showUnknownError();
        }
    }

    /**
     * Stores the PushStates reference, not a copy, so any later changes to that object are what a
     * replays.
     */
    public class UpdateSettingsCommand extends r.d.a.o.b {
        public final PushStates pushStates;

        public UpdateSettingsCommand(PushStates pushStates) {
            // Uses r.d.a.o.d.a, like ResetCheckStateCommand and UpdateSwitchEnabledStateCommand.
            super("updateSettings", r.d.a.o.d.a.class);
            this.pushStates = pushStates;
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((NotificationsSettingsView) view).updateSettings(this.pushStates);
        }
    }

    /**
     * Same shape as ResetCheckStateCommand, differing only in its tag and in the view method it
     * replays.
     */
    public class UpdateSwitchEnabledStateCommand extends r.d.a.o.b {
        public final NotificationsSettingsUseCase.NotificationType notificationType;

        public UpdateSwitchEnabledStateCommand(NotificationsSettingsUseCase.NotificationType notificationType) {
            super("updateSwitchEnabledState", r.d.a.o.d.a.class);
            this.notificationType = notificationType;
        }

        @Override // r.d.a.o.b
        public void a(r.d.a.i view) {
            ((NotificationsSettingsView) view).updateSwitchEnabledState(this.notificationType);
        }
    }

    @Override // app.base.view.NavigableErrorView
    public void navigateToLogin() {
        // Each call gets its own command, even though the command carries no data.
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        r.d.a.o.c<NotificationsSettingsView> viewCommands = this.g;
        // Opening step on g, run before x() so it happens on every call.
        viewCommands.a( command).a( viewCommands.a_5, command);
        // When x() is true the call ends here, leaving h's views uncalled and g without the
        // closing step.
        if (x()) {
            return;
        }
        // h is walked with its iterator; a view that throws stops the walk and the closing step.
        Iterator<NotificationsSettingsView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().navigateToLogin();
        }
        // g is fetched again, so a g swapped during the view calls gets the closing step.
        r.d.a.o.c<NotificationsSettingsView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        r.d.a.o.c<NotificationsSettingsView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<NotificationsSettingsView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().navigateUp();
        }
        r.d.a.o.c<NotificationsSettingsView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.ui.mvp.views.NotificationsSettingsView
    public void resetCheckState(NotificationsSettingsUseCase.NotificationType notificationType) {
        // The notificationType value is shared by the command and each view call.
        ResetCheckStateCommand command = new ResetCheckStateCommand(notificationType);
        r.d.a.o.c<NotificationsSettingsView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        // With x() true no view resets its check state; only the opening step ran.
        if (x()) {
            return;
        }
        Iterator<NotificationsSettingsView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().resetCheckState(notificationType);
        }
        r.d.a.o.c<NotificationsSettingsView> currentViewCommands = this.g;
        // Closing step with the same ResetCheckStateCommand instance that opened the call.
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showError(String message) {
        // message reaches g inside the command and each view directly.
        ShowErrorCommand command = new ShowErrorCommand(message);
        r.d.a.o.c<NotificationsSettingsView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<NotificationsSettingsView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showError(message);
        }
        r.d.a.o.c<NotificationsSettingsView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        r.d.a.o.c<NotificationsSettingsView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<NotificationsSettingsView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showNetworkError();
        }
        r.d.a.o.c<NotificationsSettingsView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        r.d.a.o.c<NotificationsSettingsView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        // Same early exit as the other methods, taken after the opening step on g has already run.
        if (x()) {
            return;
        }
        Iterator<NotificationsSettingsView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showNotFoundError();
        }
        r.d.a.o.c<NotificationsSettingsView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.base.view.NavigableErrorView
    public void showUnknownError() {
        // ShowUnknownErrorCommand, like the other no-argument commands, is rebuilt on every call.
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        r.d.a.o.c<NotificationsSettingsView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        if (x()) {
            return;
        }
        Iterator<NotificationsSettingsView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().showUnknownError();
        }
        r.d.a.o.c<NotificationsSettingsView> currentViewCommands = this.g;
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.ui.mvp.views.NotificationsSettingsView
    public void updateSettings(PushStates pushStates) {
        // pushStates is held by the command and handed, as the same reference, to every view.
        UpdateSettingsCommand command = new UpdateSettingsCommand(pushStates);
        r.d.a.o.c<NotificationsSettingsView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        // When x() is true, updateSettings gets only as far as g's opening step and reaches no
        // view.
        if (x()) {
            return;
        }
        Iterator<NotificationsSettingsView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().updateSettings(pushStates);
        }
        r.d.a.o.c<NotificationsSettingsView> currentViewCommands = this.g;
        // Closing step for updateSettings, reached only when every view call returned without
        // throwing.
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }

    @Override // app.ui.mvp.views.NotificationsSettingsView
    public void updateSwitchEnabledState(NotificationsSettingsUseCase.NotificationType notificationType) {
        // Built like ResetCheckStateCommand from a notificationType, but replays
        // updateSwitchEnabledState.
        UpdateSwitchEnabledStateCommand command = new UpdateSwitchEnabledStateCommand(notificationType);
        r.d.a.o.c<NotificationsSettingsView> viewCommands = this.g;
        viewCommands.a( command).a( viewCommands.a_5, command);
        // Early return: no view from h receives updateSwitchEnabledState.
        if (x()) {
            return;
        }
        Iterator<NotificationsSettingsView> it = this.h.iterator();
        while (it.hasNext()) {
            it.next().updateSwitchEnabledState(notificationType);
        }
        r.d.a.o.c<NotificationsSettingsView> currentViewCommands = this.g;
        // Last closing step in the class, again on the g read after the loop.
        currentViewCommands.a( command).b( currentViewCommands.a_5, command);
    }
}
