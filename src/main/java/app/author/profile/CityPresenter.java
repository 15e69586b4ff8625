/*
 * Implements CityView itself, so callers can drive it as if it were a view. Each view method wraps
 * its call in an inner command and passes that command to `g` via `a(command).a(a_5, command)`. It
 * then stops if `x()` is true; otherwise it calls the same method on each view in `h` and finishes
 * with `a(command).b(a_5, command)`. The commands repeat the call later through `a(r.d.a.i)`, and
 * each one is built with a tag and either the `r.d.a.o.d.c` or the `r.d.a.o.d.a` token.
 */
package app.author.profile;

import com.valravel.domain.model.common.City;

import java.util.List;

// Records CityView commands and replays them to the attached views.
public class CityPresenter extends r.d.a.o.a<CityView> implements CityView {
    /**
     * Turns the loading indicator on. Every view method below repeats this same before, check,
     * loop, after sequence and differs only in the command it builds and the view call it makes.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        r.d.a.o.c<CityView> beforeCommands = this.g;
        // Runs before the `x()` check, so `g` receives the command even when no view is called.
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        // A true result from `x()` ends the method here, skipping both the view loop and the
        // closing `b` step on `g`.
        if (x()) {
            return;
        }
        // Calls each view in `h` directly; an empty `h` makes the loop do nothing, and control
        // still reaches the closing step.
        for (CityView v : this.h) {
            v.showLoading();
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        // Reached only after every view in `h` returned normally; an exception thrown by a view
        // leaves this `b` call unreached.
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Turns the loading indicator off through HideLoadingCommand, in the same order as
     * showLoading.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.hideLoading();
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Stores the caller's list reference itself in UpdateSelectionItemsCommand, unchecked even
     * when null. A later replay therefore hands views the same list object with whatever it holds
     * at that time, and all views share that one instance.
     */
    @Override
    public void setItems(List<? extends City> cities) {
        UpdateSelectionItemsCommand command = new UpdateSelectionItemsCommand(cities);
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.setItems(cities);
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Shows the paging indicator, following the showLoading sequence with
     * ShowPaginationLoadingCommand.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.showPaginationLoading();
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Hides the paging indicator through HidePaginationLoadingCommand, keeping the same order.
     */
    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.hidePaginationLoading();
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Reports a network failure; unlike the loading calls, its command uses the `r.d.a.o.d.a`
     * token.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.showNetworkError();
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * The message goes into ShowErrorCommand before any view sees it, so a replay repeats the
     * exact string, null included.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.showError(message);
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Requests navigation to login; `g` gets the command even if `x()` then stops the view loop.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.navigateToLogin();
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Requests upward navigation via NavigateUpCommand, with the same before and after steps.
     */
    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.navigateUp();
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Reports an error that has no message, so the command captures no argument.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.showUnknownError();
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Reports a not-found error through ShowNotFoundErrorCommand in the usual order.
     */
    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        r.d.a.o.c<CityView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (CityView v : this.h) {
            v.showNotFoundError();
        }
        r.d.a.o.c<CityView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to this presenter.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        /**
         * The cast throws ClassCastException if the given `r.d.a.i` is not a CityView.
         */
        @Override
        public void a(r.d.a.i mvpView) {
            ((CityView) mvpView).navigateToLogin();
        }
    }

    /**
     * Replays hideLoading with no stored arguments, so every instance behaves the same.
     */
    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CityView) mvpView).hideLoading();
        }
    }

    /**
     * Replays showLoading and, like the other loading and navigation commands, uses the
     * `r.d.a.o.d.c` token.
     */
    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CityView) mvpView).showLoading();
        }
    }

    /**
     * Replays navigateUp and captures no state.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CityView) mvpView).navigateUp();
        }
    }

    /**
     * Holds the error text in a final field, so every replay shows the same message.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            // Uses the `r.d.a.o.d.a` token, which is shared by the error commands and the item
            // list command.
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CityView) mvpView).showError(this.message);
        }
    }

    /**
     * Its tag "updateSelectionItems" does not match the setItems method that this command replays.
     */
    public class UpdateSelectionItemsCommand extends r.d.a.o.b {
        public final List<? extends City> cities;

        public UpdateSelectionItemsCommand(List<? extends City> cities) {
            super("updateSelectionItems", r.d.a.o.d.a.class);
            this.cities = cities;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CityView) mvpView).setItems(this.cities);
        }
    }

    /**
     * Replays showUnknownError and holds no state beyond its tag and token.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CityView) mvpView).showUnknownError();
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
            ((CityView) mvpView).hidePaginationLoading();
        }
    }

    /**
     * Replays showPaginationLoading with no captured arguments.
     */
    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CityView) mvpView).showPaginationLoading();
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
            ((CityView) mvpView).showNotFoundError();
        }
    }

    /**
     * Replays showNetworkError; its token groups it with the other error commands.
     */
    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((CityView) mvpView).showNetworkError();
        }
    }
}
