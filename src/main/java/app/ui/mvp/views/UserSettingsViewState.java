/*
 * Implements UserSettingsView by wrapping every call in a command object holding a name string,
 * r.d.a.o.d.a or r.d.a.o.d.c, and any argument, whose a(view) casts the view and repeats the call.
 * Each public method hands its new command to g through a(command) and then a(a_5, command), and
 * only when x() returns false calls the same method on each UserSettingsView in h before handing
 * the command to b(a_5, command). The three navigation calls use c; updateCounters and the four
 * error calls use a.
 */
package app.ui.mvp.views;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.users.UserSettings;

/**
 * Declares no state of its own; g, h and x() are inherited and shared by all eight methods below.
 */
public class UserSettingsViewState extends r.d.a.o.a<UserSettingsView> implements UserSettingsView {
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            // No arguments; registered with r.d.a.o.d.c like the other two navigation commands.
            super("navigateUp", r.d.a.o.d.c.class);
        }

        /**
         * Casts to UserSettingsView, so an r.d.a.i of another type throws ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((UserSettingsView) view).navigateUp();
        }
    }

    /**
     * g sees the command through a before any view acts, and through b only once every view in h
     * has returned.
     */
    @Override
    public void navigateUp() {
        r.d.a.o.b navigateUpCommand = new NavigateUpCommand();
        r.d.a.o.c<UserSettingsView> beforeCommands = this.g;
        beforeCommands.a(navigateUpCommand).a(beforeCommands.a_5, navigateUpCommand);
        // When x() is true, views in h are not called and b is skipped, though both a steps on g
        // have already run.
        if (!x()) {
            for (UserSettingsView view : this.h) {
                view.navigateUp();
            }
            r.d.a.o.c<UserSettingsView> afterCommands = this.g;
            afterCommands.a(navigateUpCommand).b(afterCommands.a_5, navigateUpCommand);
        }
    }

    /**
     * No arguments; one of four error commands registered with r.d.a.o.d.a.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserSettingsView) view).showUnknownError();
        }
    }

    @Override
    public void showUnknownError() {
        r.d.a.o.b showUnknownErrorCommand = new ShowUnknownErrorCommand();
        r.d.a.o.c<UserSettingsView> beforeCommands = this.g;
        beforeCommands.a(showUnknownErrorCommand).a(beforeCommands.a_5, showUnknownErrorCommand);
        if (!x()) {
            for (UserSettingsView view : this.h) {
                view.showUnknownError();
            }
            r.d.a.o.c<UserSettingsView> afterCommands = this.g;
            afterCommands.a(showUnknownErrorCommand).b(afterCommands.a_5, showUnknownErrorCommand);
        }
    }

    /**
     * Stores the UserSettings reference, not a copy, so later changes to that object are what
     * a(view) passes on.
     */
    public class UpdateCountersCommand extends r.d.a.o.b {
        public final UserSettings settings;

        public UpdateCountersCommand(UserSettings userSettings) {
            super("updateCounters", r.d.a.o.d.a.class);
            this.settings = userSettings;
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserSettingsView) view).updateCounters(this.settings);
        }
    }

    /**
     * The whole UserSettings object goes to each view; nothing here picks out single counters or
     * compares with the last value sent.
     */
    @Override
    public void updateCounters(UserSettings userSettings) {
        r.d.a.o.b updateCountersCommand = new UpdateCountersCommand(userSettings);
        r.d.a.o.c<UserSettingsView> beforeCommands = this.g;
        beforeCommands.a(updateCountersCommand).a(beforeCommands.a_5, updateCountersCommand);
        if (!x()) {
            for (UserSettingsView view : this.h) {
                // Every view in h gets the same UserSettings object, so a view that changes it
                // changes it for the others and for the command.
                view.updateCounters(userSettings);
            }
            r.d.a.o.c<UserSettingsView> afterCommands = this.g;
            // Skipped if a view throws, since the exception leaves the method first.
            afterCommands.a(updateCountersCommand).b(afterCommands.a_5, updateCountersCommand);
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserSettingsView) view).showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        r.d.a.o.b showNetworkErrorCommand = new ShowNetworkErrorCommand();
        r.d.a.o.c<UserSettingsView> beforeCommands = this.g;
        beforeCommands.a(showNetworkErrorCommand).a(beforeCommands.a_5, showNetworkErrorCommand);
        if (!x()) {
            for (UserSettingsView view : this.h) {
                view.showNetworkError();
            }
            r.d.a.o.c<UserSettingsView> afterCommands = this.g;
            afterCommands.a(showNetworkErrorCommand).b(afterCommands.a_5, showNetworkErrorCommand);
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserSettingsView) view).showNotFoundError();
        }
    }

    @Override
    public void showNotFoundError() {
        r.d.a.o.b showNotFoundErrorCommand = new ShowNotFoundErrorCommand();
        r.d.a.o.c<UserSettingsView> beforeCommands = this.g;
        beforeCommands.a(showNotFoundErrorCommand).a(beforeCommands.a_5, showNotFoundErrorCommand);
        if (!x()) {
            for (UserSettingsView view : this.h) {
                view.showNotFoundError();
            }
            r.d.a.o.c<UserSettingsView> afterCommands = this.g;
            afterCommands.a(showNotFoundErrorCommand).b(afterCommands.a_5, showNotFoundErrorCommand);
        }
    }

    /**
     * Keeps the message reference; a null message is stored and passed on unchecked.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserSettingsView) view).showError(this.message);
        }
    }

    /**
     * Repeated errors each build a separate command, all under the name showError.
     */
    @Override
    public void showError(String message) {
        r.d.a.o.b showErrorCommand = new ShowErrorCommand(message);
        r.d.a.o.c<UserSettingsView> beforeCommands = this.g;
        beforeCommands.a(showErrorCommand).a(beforeCommands.a_5, showErrorCommand);
        if (!x()) {
            for (UserSettingsView view : this.h) {
                view.showError(message);
            }
            r.d.a.o.c<UserSettingsView> afterCommands = this.g;
            afterCommands.a(showErrorCommand).b(afterCommands.a_5, showErrorCommand);
        }
    }

    /**
     * No arguments; r.d.a.o.d.c, like NavigateUpCommand.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserSettingsView) view).navigateToLogin();
        }
    }

    @Override
    public void navigateToLogin() {
        r.d.a.o.b navigateToLoginCommand = new NavigateToLoginCommand();
        r.d.a.o.c<UserSettingsView> beforeCommands = this.g;
        beforeCommands.a(navigateToLoginCommand).a(beforeCommands.a_5, navigateToLoginCommand);
        if (!x()) {
            for (UserSettingsView view : this.h) {
                view.navigateToLogin();
            }
            r.d.a.o.c<UserSettingsView> afterCommands = this.g;
            afterCommands.a(navigateToLoginCommand).b(afterCommands.a_5, navigateToLoginCommand);
        }
    }

    /**
     * Keeps the Author reference given, not a copy; registered with r.d.a.o.d.c like the other
     * navigation commands.
     */
    public class NavigateToVerificationCommand extends r.d.a.o.b {
        public final Author author;

        public NavigateToVerificationCommand(Author author) {
            // The name string is navigateToVerificationFragment, not the method name, while
            // a(view) still calls navigateToVerification.
            super("navigateToVerificationFragment", r.d.a.o.d.c.class);
            this.author = author;
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserSettingsView) view).navigateToVerification(this.author);
        }
    }

    /**
     * A null author is stored in the command and passed to each view; nothing here checks it.
     */
    @Override
    public void navigateToVerification(Author author) {
        r.d.a.o.b navigateToVerificationCommand = new NavigateToVerificationCommand(author);
        r.d.a.o.c<UserSettingsView> beforeCommands = this.g;
        beforeCommands.a(navigateToVerificationCommand).a(beforeCommands.a_5, navigateToVerificationCommand);
        if (!x()) {
            for (UserSettingsView view : this.h) {
                view.navigateToVerification(author);
            }
            r.d.a.o.c<UserSettingsView> afterCommands = this.g;
            afterCommands.a(navigateToVerificationCommand).b(afterCommands.a_5, navigateToVerificationCommand);
        }
    }
}
