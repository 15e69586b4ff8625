/*
 * Relays every ProfileEditView call to the views held in the inherited h while passing a command
 * object for that call through g. Each overridden method builds the matching inner command around
 * its argument and calls g.a(command).a(g.a_5, command). It returns at once if x() is true;
 * otherwise it invokes the same method on each view and then calls g.a(command).b(g.a_5, command).
 * The inner commands keep the argument in a final field and, from a(view), cast the given view and
 * repeat the call with it.
 */
package app.author.list.view;

import com.valravel.domain.model.author.Author;

import java.util.Iterator;

/**
 * Extends r.d.a.o.a over ProfileEditView and implements ProfileEditView, so it can stand in for a
 * view; every method below follows the same three steps, differing only in command type and
 * arguments.
 */
public class ProfileEditPresenter extends r.d.a.o.a<ProfileEditView> implements ProfileEditView {
    @Override
    public void showLoading() {
        // Example: if h holds one view and x() is false, showLoading reaches g.a(...).a, then that
        // view's showLoading, then g.a(...).b with this one command; if x() is true only the first
        // g call happens.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        g.a(showLoadingCommand).a(g.a_5, showLoadingCommand);
        if (x()) {
            // The early return also skips the closing b call, so g gets the matching b call only
            // when x() is false.
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            // An exception thrown by any view stops the loop and leaves the b call unmade.
            while (iterator.hasNext()) {
                iterator.next().showLoading();
            }
        }
        g.a(showLoadingCommand).b(g.a_5, showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        g.a(hideLoadingCommand).a(g.a_5, hideLoadingCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().hideLoading();
            }
        }
        g.a(hideLoadingCommand).b(g.a_5, hideLoadingCommand);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand navigateUpCommand = new NavigateUpCommand();
        g.a(navigateUpCommand).a(g.a_5, navigateUpCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().navigateUp();
            }
        }
        g.a(navigateUpCommand).b(g.a_5, navigateUpCommand);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        g.a(showUnknownErrorCommand).a(g.a_5, showUnknownErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showUnknownError();
            }
        }
        g.a(showUnknownErrorCommand).b(g.a_5, showUnknownErrorCommand);
    }

    @Override
    public void onProfileChanged(Author author) {
        // The Author is stored by reference, not copied, so a later a(view) hands over the object
        // in whatever state it is in by then.
        OnProfileChangedCommand onProfileChangedCommand = new OnProfileChangedCommand(author);
        g.a(onProfileChangedCommand).a(g.a_5, onProfileChangedCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().onProfileChanged(author);
            }
        }
        g.a(onProfileChangedCommand).b(g.a_5, onProfileChangedCommand);
    }

    @Override
    public void showNicknameError(String str) {
        // The string goes unchanged to each current view and, through the command's nickname
        // field, to any view later given to a(view); null is not rejected.
        ShowNicknameErrorCommand showNicknameErrorCommand = new ShowNicknameErrorCommand(str);
        g.a(showNicknameErrorCommand).a(g.a_5, showNicknameErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showNicknameError(str);
            }
        }
        g.a(showNicknameErrorCommand).b(g.a_5, showNicknameErrorCommand);
    }

    @Override
    public void showError(String str) {
        // General error text uses ShowErrorCommand, built with r.d.a.o.d.a.class, unlike the three
        // field-specific error commands, which use r.d.a.o.d.c.class.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(str);
        g.a(showErrorCommand).a(g.a_5, showErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showError(str);
            }
        }
        g.a(showErrorCommand).b(g.a_5, showErrorCommand);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        g.a(navigateToLoginCommand).a(g.a_5, navigateToLoginCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().navigateToLogin();
            }
        }
        g.a(navigateToLoginCommand).b(g.a_5, navigateToLoginCommand);
    }

    @Override
    public void showLastNameError(String str) {
        // Last-name and first-name errors follow the nickname pattern: the argument rides in the
        // command and reaches the view untouched.
        ShowLastNameErrorCommand showLastNameErrorCommand = new ShowLastNameErrorCommand(str);
        g.a(showLastNameErrorCommand).a(g.a_5, showLastNameErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showLastNameError(str);
            }
        }
        g.a(showLastNameErrorCommand).b(g.a_5, showLastNameErrorCommand);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand showNotFoundErrorCommand = new ShowNotFoundErrorCommand();
        g.a(showNotFoundErrorCommand).a(g.a_5, showNotFoundErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showNotFoundError();
            }
        }
        g.a(showNotFoundErrorCommand).b(g.a_5, showNotFoundErrorCommand);
    }

    @Override
    public void showFirstNameError(String str) {
        ShowFirstNameErrorCommand showFirstNameErrorCommand = new ShowFirstNameErrorCommand(str);
        g.a(showFirstNameErrorCommand).a(g.a_5, showFirstNameErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showFirstNameError(str);
            }
        }
        g.a(showFirstNameErrorCommand).b(g.a_5, showFirstNameErrorCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        g.a(showNetworkErrorCommand).a(g.a_5, showNetworkErrorCommand);
        if (x()) {
            return;
        } else {
            Iterator<ProfileEditView> iterator = h.iterator();
            while (iterator.hasNext()) {
                iterator.next().showNetworkError();
            }
        }
        g.a(showNetworkErrorCommand).b(g.a_5, showNetworkErrorCommand);
    }

    /**
     * Non-static inner class: each instance keeps a reference to the ProfileEditPresenter that
     * made it, besides the label and class passed to super.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            // Navigation, loading, profile-change and the three field-error commands pass
            // r.d.a.o.d.c.class; the four general error commands pass r.d.a.o.d.a.class.
            super("navigateUp", r.d.a.o.d.c.class);
        }

        /**
         * Casts to ProfileEditView; a view of another type makes this throw ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).navigateUp();
        }
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).showNetworkError();
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).showNotFoundError();
        }
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        /**
         * Keeps showError's argument so a(view) passes back the identical reference.
         */
        public final String message;

        public ShowErrorCommand(String str) {
            super("showError", r.d.a.o.d.a.class);
            this.message = str;
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).showError(this.message);
        }
    }

    public class ShowLastNameErrorCommand extends r.d.a.o.b {
        /**
         * Holds the string passed to showLastNameError and returns it as that method's argument on
         * replay; firstName and nickname below work the same way for their methods.
         */
        public final String lastName;

        public ShowLastNameErrorCommand(String str) {
            super("showLastNameError", r.d.a.o.d.c.class);
            this.lastName = str;
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).showLastNameError(this.lastName);
        }
    }

    public class ShowFirstNameErrorCommand extends r.d.a.o.b {
        public final String firstName;

        public ShowFirstNameErrorCommand(String str) {
            super("showFirstNameError", r.d.a.o.d.c.class);
            this.firstName = str;
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).showFirstNameError(this.firstName);
        }
    }

    public class ShowNicknameErrorCommand extends r.d.a.o.b {
        public final String nickname;

        public ShowNicknameErrorCommand(String str) {
            super("showNicknameError", r.d.a.o.d.c.class);
            this.nickname = str;
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).showNicknameError(this.nickname);
        }
    }

    public class OnProfileChangedCommand extends r.d.a.o.b {
        public final Author author;

        public OnProfileChangedCommand(Author author) {
            super("onProfileChanged", r.d.a.o.d.c.class);
            this.author = author;
        }

        /**
         * Replays onProfileChanged with the stored Author, which may be null since the constructor
         * takes it unchecked.
         */
        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).onProfileChanged(this.author);
        }
    }

    /**
     * Hide and show loading are distinct command types with distinct labels, so g receives a
     * different command class for each direction.
     */
    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).hideLoading();
        }
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ProfileEditView) view).showLoading();
        }
    }
}
