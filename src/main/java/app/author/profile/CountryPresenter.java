/*
 * Implements CountryView itself, so code holding a CountryView can call it in place of a view.
 * Each view method builds an inner command for its call and gives it to `g` through
 * `a(command).a(a_5, command)`. If `x()` returns true it returns at once; otherwise it calls the
 * same method on every view in `h` and closes with `a(command).b(a_5, command)`. The inner
 * commands later repeat the call through `a(r.d.a.i)`, each carrying a tag string and one of two
 * tokens, `r.d.a.o.d.c` or `r.d.a.o.d.a`.
 */
package app.author.profile;

import com.valravel.domain.model.users.Country;

import java.util.List;

// Records CountryView commands and replays them to the attached views.
public class CountryPresenter extends r.d.a.o.a<CountryView> implements CountryView {
    /**
     * Shows the loading indicator. All the view methods that follow share this exact order and
     * change only the command class and the forwarded call.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        // The opening step comes before the `x()` test, so the command is handed to `g` whether or
        // not any view is reached.
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        // When `x()` is true nothing else runs: there are no view calls and no closing `b` step.
        if (x()) {
            return;
        }
        // Forwards directly to each entry of `h`; with no entries the loop is skipped and the
        // closing step still runs.
        for (CountryView v : this.h) {
            v.showLoading();
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        // `g` is read again for the closing `b` step, which pairs with the opening `a` step on the
        // same command and `a_5`.
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Hides the loading indicator via HideLoadingCommand, in the order used by showLoading.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.hideLoading();
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Captures the list reference, not a copy, in UpdateSelectionItemsCommand, and does so without
     * a null check. Views called now and views replayed later therefore see one shared list,
     * including any later changes to it.
     */
    @Override
    public void setItems(List<? extends Country> countries) {
        UpdateSelectionItemsCommand command = new UpdateSelectionItemsCommand(countries);
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.setItems(countries);
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Shows the paging indicator with ShowPaginationLoadingCommand in the shared order.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.showPaginationLoading();
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Hides the paging indicator using HidePaginationLoadingCommand.
     */
    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.hidePaginationLoading();
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Signals a network failure; its command carries the `r.d.a.o.d.a` token rather than
     * `r.d.a.o.d.c`.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.showNetworkError();
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Freezes the message in ShowErrorCommand before forwarding, so any replay shows the identical
     * text, or null if null was given.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.showError(message);
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Requests the login screen; the command reaches `g` even when `x()` prevents the view calls.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.navigateToLogin();
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Requests upward navigation through NavigateUpCommand in the usual order.
     */
    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.navigateUp();
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Signals an error without any message, so no argument is stored.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.showUnknownError();
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Signals a not-found error with ShowNotFoundErrorCommand.
     */
    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        r.d.a.o.c<CountryView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CountryView v : this.h) {
            v.showNotFoundError();
        }
        r.d.a.o.c<CountryView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * An inner, non-static class, so each instance also refers to its enclosing presenter.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        /**
         * Casting to CountryView throws ClassCastException for any `r.d.a.i` that does not
         * implement it.
         */
        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).navigateToLogin();
        }
    }

    /**
     * Replays hideLoading; having no fields, any instance acts like any other.
     */
    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).hideLoading();
        }
    }

    /**
     * Replays showLoading under the `r.d.a.o.d.c` token that the loading and navigation commands
     * share.
     */
    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).showLoading();
        }
    }

    /**
     * Replays navigateUp without any stored state.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).navigateUp();
        }
    }

    /**
     * The final message field fixes the text at construction time for every later replay.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            // Uses the `r.d.a.o.d.a` token, the same one as the other error commands and the item
            // list command.
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).showError(this.message);
        }
    }

    /**
     * Tagged "updateSelectionItems", a name that differs from the setItems method it replays.
     */
    public class UpdateSelectionItemsCommand extends r.d.a.o.b {
        public final List<? extends Country> countries;

        public UpdateSelectionItemsCommand(List<? extends Country> countries) {
            super("updateSelectionItems", r.d.a.o.d.a.class);
            this.countries = countries;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).setItems(this.countries);
        }
    }

    /**
     * Replays showUnknownError and keeps nothing besides its tag and token.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).showUnknownError();
        }
    }

    /**
     * Replays hidePaginationLoading under the `r.d.a.o.d.c` token.
     */
    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).hidePaginationLoading();
        }
    }

    /**
     * Replays showPaginationLoading with no arguments.
     */
    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).showPaginationLoading();
        }
    }

    /**
     * Replays showNotFoundError under the `r.d.a.o.d.a` token.
     */
    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).showNotFoundError();
        }
    }

    /**
     * Replays showNetworkError and shares its token with the other error commands.
     */
    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CountryView) mvpView).showNetworkError();
        }
    }
}
