/*
 * Relays account-screen calls to views. The presenter implements AccountView itself, so a caller
 * invokes a view method on it. Each override wraps the arguments in a matching inner action and
 * passes that action to g.a(action).a(g.a_5, action). Then, unless x() returns true, it forwards
 * the same call to every AccountView in h and passes the action to g.a(action).b(g.a_5, action).
 * Each action keeps its arguments and hands its method name to its superclass, and its a method
 * replays the call on a view cast to AccountView.
 */
package app.post.detail;

import com.valravel.domain.model.users.Country;

import java.util.List;

public class AccountPresenter extends r.d.a.o.a<AccountView> implements AccountView {

    @Override
    public void navigateUp() {
        // The action is built first so that one instance, here carrying no arguments, goes to both
        // g.a calls.
        NavigateUpAction action = new NavigateUpAction();
        g.a(action).a(g.a_5, action);
        // When x() returns true the method returns here: no view in h is called and the closing b
        // call is skipped, though the a call above has already run.
        if (x()) return;
        // Views are called in h's iteration order; an exception thrown by one view ends the loop
        // and also skips the closing b call.
        for (AccountView view : h) {
            view.navigateUp();
        }
        // This b call is reached only after every view in h has been called, and it receives the
        // same action as the opening a call.
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingAction action = new HidePaginationLoadingAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.hidePaginationLoading();
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorAction action = new ShowUnknownErrorAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.showUnknownError();
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingAction action = new ShowPaginationLoadingAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.showPaginationLoading();
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void updateCountries(List<Country> countryList, Country country) {
        // Both arguments are captured as given: the list reference is shared, not copied, so later
        // changes a caller makes to it are visible when the action's a method replays the call.
        UpdateCountriesAction action = new UpdateCountriesAction(countryList, country);
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.updateCountries(countryList, country);
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showError(String error) {
        ShowErrorAction action = new ShowErrorAction(error);
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.showError(error);
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorAction action = new ShowNotFoundErrorAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.showNotFoundError();
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable passes through unchanged; nothing here inspects, logs or rethrows it.
        OnErrorAction action = new OnErrorAction(throwable);
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.onError(throwable);
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginAction action = new NavigateToLoginAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.navigateToLogin();
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void profileUpdated(boolean error) {
        // The boolean is stored in a field named error and reaches each view's profileUpdated
        // unchanged, where AccountView names that parameter updated.
        ProfileUpdatedAction action = new ProfileUpdatedAction(error);
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.profileUpdated(error);
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorAction action = new ShowNetworkErrorAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.showNetworkError();
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void showLoading() {
        ShowLoadingAction action = new ShowLoadingAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.showLoading();
        }
        g.a(action).b(g.a_5, action);
    }

    @Override
    public void hideLoading() {
        HideLoadingAction action = new HideLoadingAction();
        g.a(action).a(g.a_5, action);
        if (x()) return;
        for (AccountView view : h) {
            view.hideLoading();
        }
        g.a(action).b(g.a_5, action);
    }

    /**
     * Each action passes its view method's name and a class literal to the superclass; here
     * navigateUp, onError, navigateToLogin and profileUpdated pass r.d.a.o.d.c.class, and the
     * other nine pass r.d.a.o.d.a.class.
     */
    public class ShowUnknownErrorAction extends r.d.a.o.b {

        public ShowUnknownErrorAction() {
            // The string is the same name as the AccountView method that a invokes.
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        /**
         * a casts the view to AccountView, so a view of any other type makes the cast throw
         * ClassCastException; it then replays the call with no arguments.
         */
        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).showUnknownError();
        }
    }

    public class HidePaginationLoadingAction extends r.d.a.o.b {

        public HidePaginationLoadingAction() {
            super("hidePaginationLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).hidePaginationLoading();
        }
    }

    /**
     * The action classes are inner, non-static classes, so each instance holds a reference to the
     * presenter that created it.
     */
    public class NavigateUpAction extends r.d.a.o.b {

        public NavigateUpAction() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).navigateUp();
        }
    }

    public class HideLoadingAction extends r.d.a.o.b {

        public HideLoadingAction() {
            super("hideLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).hideLoading();
        }
    }

    public class ShowLoadingAction extends r.d.a.o.b {

        public ShowLoadingAction() {
            super("showLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).showLoading();
        }
    }

    public class OnErrorAction extends r.d.a.o.b {

        /**
         * Final, so every replay passes the same throwable that onError received.
         */
        public final Throwable throwable;

        public OnErrorAction(final Throwable throwable) {
            super("onError", r.d.a.o.d.c.class);
            this.throwable = throwable;
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).onError(throwable);
        }
    }

    /**
     * Holds both arguments so a replay calls updateCountries with the same list and the same
     * country.
     */
    public class UpdateCountriesAction extends r.d.a.o.b {

        public final List<Country> countryList;

        public final Country country;

        public UpdateCountriesAction(final List<Country> countryList,
                                     final Country country) {
            super("updateCountries", r.d.a.o.d.a.class);
            this.countryList = countryList;
            this.country = country;
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).updateCountries(countryList, country);
        }
    }

    public class ShowPaginationLoadingAction extends r.d.a.o.b {

        public ShowPaginationLoadingAction() {
            super("showPaginationLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).showPaginationLoading();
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
            ((AccountView) view).showError(error);
        }
    }

    public class ShowNotFoundErrorAction extends r.d.a.o.b {

        public ShowNotFoundErrorAction() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).showNotFoundError();
        }
    }

    public class NavigateToLoginAction extends r.d.a.o.b {

        public NavigateToLoginAction() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).navigateToLogin();
        }
    }

    public class ProfileUpdatedAction extends r.d.a.o.b {

        /**
         * The flag given to profileUpdated, replayed as given whether true or false.
         */
        public final boolean error;

        public ProfileUpdatedAction(final boolean error) {
            super("profileUpdated", r.d.a.o.d.c.class);
            this.error = error;
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).profileUpdated(error);
        }
    }

    public class ShowNetworkErrorAction extends r.d.a.o.b {

        public ShowNetworkErrorAction() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((AccountView) view).showNetworkError();
        }
    }
}
