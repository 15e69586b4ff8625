/*
 * Sends each AuthorView call on to the views in h, and for every call builds a command object that
 * can repeat that same call on one target later. Each overridden method follows one order: build
 * the command, pass it to g.a(command).a(g.a_5, command), return at once if x() is true, otherwise
 * call the same method on each view in h, then pass the command to g.a(command).b(g.a_5, command).
 * Commands keep the arguments in final fields, and a(target) casts the target to AuthorView and
 * makes the call again. The four error commands pass r.d.a.o.d.a as the class token, and the other
 * five pass r.d.a.o.d.c.
 */
package app.author.profile;

import com.valravel.domain.model.author.AuthorGeneralInfo;

/**
 * Every overridden method below has the same shape, so a new AuthorView method needs a wrapper
 * here and a matching command class whose a(target) makes the same call.
 */
public class EditInfoViewGroup extends r.d.a.o.a<AuthorView> implements AuthorView {

    @Override
    public void showAuthorInfo(String userId, AuthorGeneralInfo info) {
        // One command object is built first, so the very same instance reaches both g calls and
        // keeps userId and info for any later replay.
        NavigateToEditInfo command = new NavigateToEditInfo(userId, info);
        // This runs before the x() check, so the command is handed over even when no view is
        // called afterwards.
        g.a(command).a(g.a_5, command);
        // When x() is true the method returns here, so no view in h gets showAuthorInfo and the
        // closing g call is skipped.
        if(x()) return;
        // An empty h calls no view but still reaches the closing g call.
        for (AuthorView impl : h) {
            impl.showAuthorInfo(userId, info);
        }
        // This is reached only if every view returned normally; an exception from a view
        // propagates and skips this call.
        g.a(command).b(g.a_5, command);
    }

    /**
     * Replays showAuthorInfo under the tag navigateToEditInfo; its field name holds the userId
     * argument.
     */
    public class NavigateToEditInfo extends r.d.a.o.b {

        public final String name;
        public final AuthorGeneralInfo info;

        public NavigateToEditInfo(String userId, AuthorGeneralInfo info) {
            super("navigateToEditInfo", r.d.a.o.d.c.class);
            this.name = userId;
            this.info = info;
        }

        /**
         * A target that does not implement AuthorView makes this cast throw ClassCastException.
         */
        @Override
        public void a(r.d.a.i target) {
            ((AuthorView) target).showAuthorInfo(name, info);
        }
    }

    @Override
    public void showAuthorDetails(String userId, AuthorGeneralInfo details) {
        NavigateToEditVehicleInfo command = new NavigateToEditVehicleInfo(userId, details);
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (AuthorView impl : h) {
            impl.showAuthorDetails(userId, details);
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Despite its tag, this command replays showAuthorDetails; name carries userId and info
     * carries the details argument.
     */
    public class NavigateToEditVehicleInfo extends r.d.a.o.b {

        public final String name;
        public final AuthorGeneralInfo info;

        public NavigateToEditVehicleInfo(String userId, AuthorGeneralInfo details) {
            super("navigateToEditVehicleInfo",r.d.a.o.d.c.class);
            this.name = userId;
            this.info = details;
        }

        @Override
        public void a(r.d.a.i target) {
            ((AuthorView) target).showAuthorDetails(name, info);
        }
    }

    @Override
    public void navigateUp() {
        NavigateUp command = new NavigateUp();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (AuthorView impl : h) {
            impl.navigateUp();
        }
        g.a(command).b(g.a_5, command);
    }

    public class NavigateUp extends r.d.a.o.b {

        public NavigateUp() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((AuthorView) target).navigateUp();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownError command = new ShowUnknownError();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (AuthorView impl : h) {
            impl.showUnknownError();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowUnknownError extends r.d.a.o.b {

        public ShowUnknownError() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((AuthorView) target).showUnknownError();
        }
    }

    @Override
    public void showError(String message) {
        ShowError command = new ShowError(message);
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (AuthorView impl : h) {
            impl.showError(message);
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * message is kept and replayed exactly as given, null or empty included.
     */
    public class ShowError extends r.d.a.o.b {

        public final String message;

        public ShowError(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i target) {
            ((AuthorView) target).showError(message);
        }
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundError command = new ShowNotFoundError();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (AuthorView impl : h) {
            impl.showNotFoundError();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowNotFoundError extends r.d.a.o.b {

        public ShowNotFoundError() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((AuthorView) target).showNotFoundError();
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLogin command = new NavigateToLogin();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (AuthorView impl : h) {
            impl.navigateToLogin();
        }
        g.a(command).b(g.a_5, command);
    }

    public class NavigateToLogin extends r.d.a.o.b {

        public NavigateToLogin() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((AuthorView) target).navigateToLogin();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkError command = new ShowNetworkError();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (AuthorView impl : h) {
            impl.showNetworkError();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowNetworkError extends r.d.a.o.b {

        public ShowNetworkError() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((AuthorView) target).showNetworkError();
        }
    }

    @Override
    public void onBackPressed() {
        // onBackPressed is recorded as OnLogbookRemoved with the tag onLogbookRemoved, and
        // replaying that command calls onBackPressed.
        OnLogbookRemoved command = new OnLogbookRemoved();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (AuthorView impl : h) {
            impl.onBackPressed();
        }
        g.a(command).b(g.a_5, command);
    }

    public class OnLogbookRemoved extends r.d.a.o.b {

        public OnLogbookRemoved() {
            super("onLogbookRemoved", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((AuthorView) target).onBackPressed();
        }
    }
}
