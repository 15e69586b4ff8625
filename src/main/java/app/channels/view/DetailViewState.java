/*
 * Implements DetailView by turning each call into a small command object that captures its
 * arguments and whose a(view) replays the same call on a given view. Every method keeps one order:
 * build the command, pass it to g through a(...).a(g.a_5, cmd), stop if x() returns true,
 * otherwise call the same method with the same arguments on each element of h, then pass the
 * command to g again through a(...).b(g.a_5, cmd). Each command hands its method name as a tag and
 * one of two class tokens, r.d.a.o.d.a or r.d.a.o.d.c, to the r.d.a.o.b constructor.
 */
package app.channels.view;

import java.util.Iterator;

// Records each view command and forwards it to the attached views.
public class DetailViewState extends r.d.a.o.a<DetailView> implements DetailView {

    /**
     * The count is forwarded unchecked, so zero or a negative number reaches the views in h and
     * the stored command alike.
     */
    @Override
    public void showAssignedUsers(int count) {
        ShowAssignedUsersCommand showAssignedUsersCommand = new ShowAssignedUsersCommand(count);
        // The command goes to g before x() is checked, so this hand-off happens even on the early
        // return where no view in h is called.
        this.g.a(showAssignedUsersCommand).a(this.g.a_5, showAssignedUsersCommand);
        // When x() returns true, both the loop over h and the closing b(...) call are skipped.
        if (x()) {
            return;
        }
        // Raw Iterator over h; each element is cast to DetailView, so an element of another type
        // throws ClassCastException and ends the method before the b(...) call.
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((DetailView) it.next()).showAssignedUsers(count);
        }
        r.d.a.o.c<DetailView> viewCommands = this.g;
        // Runs only after every element of h returned normally; an exception from any view skips
        // this second hand-off to g.
        viewCommands.a(showAssignedUsersCommand).b(viewCommands.a_5, showAssignedUsersCommand);
    }

    public class ShowAssignedUsersCommand extends r.d.a.o.b {

        /**
         * Final, so a(view) replays exactly the value given to showAssignedUsers, for example 3 in
         * and 3 out.
         */
        public final int count;

        public ShowAssignedUsersCommand(int count) {
            // Tag equals the method name; r.d.a.o.d.a is the token the four error commands also
            // use, while NavigateUp, NavigateToLogin and OnChannelRemoved use r.d.a.o.d.c.
            super("showAssignedUsers", r.d.a.o.d.a.class);
            this.count = count;
        }

        /**
         * Casts the view to DetailView, so replaying onto a view of another type throws
         * ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((DetailView) view).showAssignedUsers(this.count);
        }
    }

    /**
     * Same steps as showAssignedUsers, with a command that carries no data.
     */
    @Override
    public void navigateUp() {
        NavigateUpCommand navigateUpCommand = new NavigateUpCommand();
        this.g.a(navigateUpCommand).a(this.g.a_5, navigateUpCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((DetailView) it.next()).navigateUp();
        }
        r.d.a.o.c<DetailView> viewCommands = this.g;
        viewCommands.a(navigateUpCommand).b(viewCommands.a_5, navigateUpCommand);
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DetailView) view).navigateUp();
        }
    }

    /**
     * Not declared in DetailView itself, so it comes from NavigableErrorView or one of its
     * supertypes.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        this.g.a(navigateToLoginCommand).a(this.g.a_5, navigateToLoginCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((DetailView) it.next()).navigateToLogin();
        }
        r.d.a.o.c<DetailView> viewCommands = this.g;
        viewCommands.a(navigateToLoginCommand).b(viewCommands.a_5, navigateToLoginCommand);
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DetailView) view).navigateToLogin();
        }
    }

    /**
     * showUnknownError, showNetworkError and showNotFoundError take no arguments; only showError
     * carries a value.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        this.g.a(showUnknownErrorCommand).a(this.g.a_5, showUnknownErrorCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((DetailView) it.next()).showUnknownError();
        }
        r.d.a.o.c<DetailView> viewCommands = this.g;
        viewCommands.a(showUnknownErrorCommand).b(viewCommands.a_5, showUnknownErrorCommand);
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DetailView) view).showUnknownError();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.g.a(showNetworkErrorCommand).a(this.g.a_5, showNetworkErrorCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((DetailView) it.next()).showNetworkError();
        }
        r.d.a.o.c<DetailView> viewCommands = this.g;
        viewCommands.a(showNetworkErrorCommand).b(viewCommands.a_5, showNetworkErrorCommand);
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DetailView) view).showNetworkError();
        }
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand showNotFoundErrorCommand = new ShowNotFoundErrorCommand();
        this.g.a(showNotFoundErrorCommand).a(this.g.a_5, showNotFoundErrorCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((DetailView) it.next()).showNotFoundError();
        }
        r.d.a.o.c<DetailView> viewCommands = this.g;
        viewCommands.a(showNotFoundErrorCommand).b(viewCommands.a_5, showNotFoundErrorCommand);
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DetailView) view).showNotFoundError();
        }
    }

    /**
     * A null or empty message is neither checked nor replaced; it reaches the views and the
     * command as given.
     */
    @Override
    public void showError(String str) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(str);
        this.g.a(showErrorCommand).a(this.g.a_5, showErrorCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((DetailView) it.next()).showError(str);
        }
        r.d.a.o.c<DetailView> viewCommands = this.g;
        viewCommands.a(showErrorCommand).b(viewCommands.a_5, showErrorCommand);
    }

    public class ShowErrorCommand extends r.d.a.o.b {

        public final String message;

        /**
         * Keeps the String reference; since Strings are immutable, a(view) replays exactly the
         * text passed in.
         */
        public ShowErrorCommand(String str) {
            super("showError", r.d.a.o.d.a.class);
            this.message = str;
        }

        @Override
        public void a(r.d.a.i view) {
            ((DetailView) view).showError(this.message);
        }
    }

    /**
     * Declared by DetailView itself, like showAssignedUsers; the other methods come from the
     * inherited view types.
     */
    @Override
    public void onChannelRemoved() {
        OnChannelRemovedCommand onChannelRemovedCommand = new OnChannelRemovedCommand();
        this.g.a(onChannelRemovedCommand).a(this.g.a_5, onChannelRemovedCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((DetailView) it.next()).onChannelRemoved();
        }
        r.d.a.o.c<DetailView> viewCommands = this.g;
        viewCommands.a(onChannelRemovedCommand).b(viewCommands.a_5, onChannelRemovedCommand);
    }

    public class OnChannelRemovedCommand extends r.d.a.o.b {
        public OnChannelRemovedCommand() {
            // Paired with r.d.a.o.d.c, the token shared with the two navigation commands in this
            // class.
            super("onChannelRemoved", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DetailView) view).onChannelRemoved();
        }
    }
}
