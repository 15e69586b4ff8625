/*
 * Relays user-edit calls to views. Each UserEditView override wraps its arguments in an inner
 * action and hands it to g.a(action).a(g.a_5, action). It stops there if x() returns true;
 * otherwise it calls the same method on every UserEditView in h and then hands the action to
 * g.a(action).b(g.a_5, action). The actions' a methods replay each call on a view cast to
 * UserEditView.
 */
package app.user.edit;

import com.valravel.domain.model.author.Author;

import java.util.List;

public class UserEditPresenter extends r.d.a.o.a<UserEditView> implements UserEditView {

    @Override
    public void updateUser(Author author) {
        // The author reference is stored as given; the presenter neither checks it for null nor
        // copies it.
        UpdateUserAction action = new UpdateUserAction(author);
        g.a(action).a(g.a_5, action);
        // A true result from x() skips both the loop over h and the closing b call, after the a
        // call has already run.
        if (x()) return;
        for (UserEditView v : h) v.updateUser(author);
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void navigateUp() {
        NavigateUpAction action = new NavigateUpAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (UserEditView v : h) v.navigateUp();
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorAction action = new ShowUnknownErrorAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (UserEditView v : h) v.showUnknownError();
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void updateChannels(List<Author> channels) {
        // The channels list is shared with the action rather than copied, so a replay sees any
        // later changes made to it.
        UpdateChannelsAction action = new UpdateChannelsAction(channels);
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (UserEditView v : h) v.updateChannels(channels);
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showError(String error) {
        ShowErrorAction action = new ShowErrorAction(error);
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (UserEditView v : h) v.showError(error);
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorAction action = new ShowNotFoundErrorAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (UserEditView v : h) v.showNotFoundError();
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginAction action = new NavigateToLoginAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (UserEditView v : h) v.navigateToLogin();
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorAction action = new ShowNetworkErrorAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (UserEditView v : h) v.showNetworkError();
        g.a(action).b(g.a_5, action);
    }

    /**
     * Here updateUser, navigateUp and updateChannels pass r.d.a.o.d.b.class, navigateToLogin
     * passes r.d.a.o.d.c.class, and the four error actions pass r.d.a.o.d.a.class.
     */
    public class UpdateUserAction extends r.d.a.o.b {

        public final Author author;

        public UpdateUserAction(final Author author) {
            super("updateUser", r.d.a.o.d.b.class);
            this.author = author;
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserEditView) view).updateUser(author);
        }
    }

    /**
     * Unlike the navigateUp actions of the account and rewards presenters, which pass
     * r.d.a.o.d.c.class, this one passes r.d.a.o.d.b.class.
     */
    public class NavigateUpAction extends r.d.a.o.b {

        public NavigateUpAction() {
            super("navigateUp", r.d.a.o.d.b.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserEditView) view).navigateUp();
        }
    }

    public class ShowUnknownErrorAction extends r.d.a.o.b {

        public ShowUnknownErrorAction() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserEditView) view).showUnknownError();
        }
    }

    public class UpdateChannelsAction extends r.d.a.o.b {

        public final List<Author> channels;

        public UpdateChannelsAction(final List<Author> channels) {
            super("updateChannels", r.d.a.o.d.b.class);
            this.channels = channels;
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserEditView) view).updateChannels(channels);
        }
    }

    public class ShowErrorAction extends r.d.a.o.b {

        public final String error;

        public ShowErrorAction(final String error) {
            super("showError", r.d.a.o.d.a.class);
            this.error = error;
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserEditView) view).showError(error);
        }
    }

    public class ShowNotFoundErrorAction extends r.d.a.o.b {

        public ShowNotFoundErrorAction() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserEditView) view).showNotFoundError();
        }
    }

    public class NavigateToLoginAction extends r.d.a.o.b {

        public NavigateToLoginAction() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        /**
         * a casts to UserEditView, so a view of another type throws ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((UserEditView) view).navigateToLogin();
        }
    }

    public class ShowNetworkErrorAction extends r.d.a.o.b {

        public ShowNetworkErrorAction() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((UserEditView) view).showNetworkError();
        }
    }
}
