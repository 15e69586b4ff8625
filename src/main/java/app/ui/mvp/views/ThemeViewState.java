/*
 * Implements ThemeView by wrapping every call in a command object holding a name string, either
 * r.d.a.o.d.a or r.d.a.o.d.c, and any argument, whose a(view) repeats the call on a ThemeView.
 * Each public method passes the new command to g through a(command) and then a(a_5, command) on
 * the result; only when x() returns false does it call the same method on each ThemeView in h and
 * then pass the command to b(a_5, command). setTheme and showThemeData both carry a ThemeMode but
 * are registered with different classes, c and a.
 */
package app.ui.mvp.views;

import com.valravel.motority.ui.utils.enums.ThemeMode;

/**
 * No command here uses r.d.a.o.d.b; navigation and setTheme use c, while the error calls and
 * showThemeData use a.
 */
public class ThemeViewState extends r.d.a.o.a<ThemeView> implements ThemeView {
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            // No arguments; r.d.a.o.d.c, like navigateToLogin and setTheme.
            super("navigateUp", r.d.a.o.d.c.class);
        }

        /**
         * Casts the r.d.a.i it gets to ThemeView; any other type makes the cast throw
         * ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((ThemeView) view).navigateUp();
        }
    }

    /**
     * g receives the command through a before any view is called, and through b only after every
     * view in h has returned.
     */
    @Override
    public void navigateUp() {
        r.d.a.o.b navigateUpCommand = new NavigateUpCommand();
        r.d.a.o.c<ThemeView> beforeCommands = this.g;
        beforeCommands.a(navigateUpCommand).a(beforeCommands.a_5, navigateUpCommand);
        // With x() true, no view in h is called and b is skipped, though the two a steps on g have
        // already run.
        if (!x()) {
            for (ThemeView view : this.h) {
                view.navigateUp();
            }
            r.d.a.o.c<ThemeView> afterCommands = this.g;
            afterCommands.a(navigateUpCommand).b(afterCommands.a_5, navigateUpCommand);
        }
    }

    /**
     * No arguments; registered with r.d.a.o.d.a, as are the other three error commands.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ThemeView) view).showUnknownError();
        }
    }

    @Override
    public void showUnknownError() {
        r.d.a.o.b showUnknownErrorCommand = new ShowUnknownErrorCommand();
        r.d.a.o.c<ThemeView> beforeCommands = this.g;
        beforeCommands.a(showUnknownErrorCommand).a(beforeCommands.a_5, showUnknownErrorCommand);
        if (!x()) {
            for (ThemeView view : this.h) {
                view.showUnknownError();
            }
            r.d.a.o.c<ThemeView> afterCommands = this.g;
            afterCommands.a(showUnknownErrorCommand).b(afterCommands.a_5, showUnknownErrorCommand);
        }
    }

    /**
     * The ThemeMode is kept in a final field set once here; a null themeMode is stored as is.
     */
    public class SetThemeCommand extends r.d.a.o.b {
        public final ThemeMode theme;

        public SetThemeCommand(ThemeMode themeMode) {
            // Uses r.d.a.o.d.c, as navigation does: run once, not kept, since a replay when the
            // view attaches again (as after the recreation that the night mode causes) would
            // apply this theme again over a later one.
            super("setTheme", r.d.a.o.d.c.class);
            this.theme = themeMode;
        }

        /**
         * Calls setTheme with the stored ThemeMode, the one captured when the command was built.
         */
        @Override
        public void a(r.d.a.i view) {
            ((ThemeView) view).setTheme(this.theme);
        }
    }

    /**
     * Nothing compares themeMode with an earlier value, so setting the same mode twice builds two
     * commands and calls each view twice.
     */
    @Override
    public void setTheme(ThemeMode themeMode) {
        r.d.a.o.b setThemeCommand = new SetThemeCommand(themeMode);
        r.d.a.o.c<ThemeView> beforeCommands = this.g;
        beforeCommands.a(setThemeCommand).a(beforeCommands.a_5, setThemeCommand);
        if (!x()) {
            for (ThemeView view : this.h) {
                view.setTheme(themeMode);
            }
            r.d.a.o.c<ThemeView> afterCommands = this.g;
            // Runs only after each view's setTheme has returned; an exception from a view skips
            // it.
            afterCommands.a(setThemeCommand).b(afterCommands.a_5, setThemeCommand);
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ThemeView) view).showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        r.d.a.o.b showNetworkErrorCommand = new ShowNetworkErrorCommand();
        r.d.a.o.c<ThemeView> beforeCommands = this.g;
        beforeCommands.a(showNetworkErrorCommand).a(beforeCommands.a_5, showNetworkErrorCommand);
        if (!x()) {
            for (ThemeView view : this.h) {
                view.showNetworkError();
            }
            r.d.a.o.c<ThemeView> afterCommands = this.g;
            afterCommands.a(showNetworkErrorCommand).b(afterCommands.a_5, showNetworkErrorCommand);
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ThemeView) view).showNotFoundError();
        }
    }

    @Override
    public void showNotFoundError() {
        r.d.a.o.b showNotFoundErrorCommand = new ShowNotFoundErrorCommand();
        r.d.a.o.c<ThemeView> beforeCommands = this.g;
        beforeCommands.a(showNotFoundErrorCommand).a(beforeCommands.a_5, showNotFoundErrorCommand);
        if (!x()) {
            for (ThemeView view : this.h) {
                view.showNotFoundError();
            }
            r.d.a.o.c<ThemeView> afterCommands = this.g;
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
            ((ThemeView) view).showError(this.message);
        }
    }

    /**
     * Each call makes its own command, so repeated errors reach g as separate commands with the
     * same name.
     */
    @Override
    public void showError(String message) {
        r.d.a.o.b showErrorCommand = new ShowErrorCommand(message);
        r.d.a.o.c<ThemeView> beforeCommands = this.g;
        beforeCommands.a(showErrorCommand).a(beforeCommands.a_5, showErrorCommand);
        if (!x()) {
            for (ThemeView view : this.h) {
                view.showError(message);
            }
            r.d.a.o.c<ThemeView> afterCommands = this.g;
            afterCommands.a(showErrorCommand).b(afterCommands.a_5, showErrorCommand);
        }
    }

    /**
     * Same kind of argument as SetThemeCommand but registered with r.d.a.o.d.a, so the two classes
     * differ even for the same ThemeMode.
     */
    public class ShowThemeDataCommand extends r.d.a.o.b {
        public final ThemeMode theme;

        public ShowThemeDataCommand(ThemeMode themeMode) {
            super("showThemeData", r.d.a.o.d.a.class);
            this.theme = themeMode;
        }

        @Override
        public void a(r.d.a.i view) {
            ((ThemeView) view).showThemeData(this.theme);
        }
    }

    /**
     * Neither showThemeData nor setTheme calls the other, so a caller needing both must make both
     * calls.
     */
    @Override
    public void showThemeData(ThemeMode themeMode) {
        r.d.a.o.b showThemeDataCommand = new ShowThemeDataCommand(themeMode);
        r.d.a.o.c<ThemeView> beforeCommands = this.g;
        beforeCommands.a(showThemeDataCommand).a(beforeCommands.a_5, showThemeDataCommand);
        if (!x()) {
            for (ThemeView view : this.h) {
                view.showThemeData(themeMode);
            }
            r.d.a.o.c<ThemeView> afterCommands = this.g;
            afterCommands.a(showThemeDataCommand).b(afterCommands.a_5, showThemeDataCommand);
        }
    }

    /**
     * No arguments; r.d.a.o.d.c, as for NavigateUpCommand.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ThemeView) view).navigateToLogin();
        }
    }

    /**
     * Same order as navigateUp: the a steps on g, then the views in h and b only when x() is
     * false.
     */
    @Override
    public void navigateToLogin() {
        r.d.a.o.b navigateToLoginCommand = new NavigateToLoginCommand();
        r.d.a.o.c<ThemeView> beforeCommands = this.g;
        beforeCommands.a(navigateToLoginCommand).a(beforeCommands.a_5, navigateToLoginCommand);
        if (!x()) {
            for (ThemeView view : this.h) {
                view.navigateToLogin();
            }
            r.d.a.o.c<ThemeView> afterCommands = this.g;
            afterCommands.a(navigateToLoginCommand).b(afterCommands.a_5, navigateToLoginCommand);
        }
    }
}
