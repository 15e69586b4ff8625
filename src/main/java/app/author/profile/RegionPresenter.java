/*
 * Implements RegionView itself, with HandbookGeneration as its item type, so callers can treat it
 * as a view. Every view method packs its call into an inner command and passes that command to `g`
 * using `a(command).a(a_5, command)`. It returns early if `x()` is true; otherwise it invokes the
 * same method on each view in `h` and then calls `a(command).b(a_5, command)`. The commands redo
 * the call through `a(r.d.a.i)`, each built with a tag and either the `r.d.a.o.d.c` or the
 * `r.d.a.o.d.a` token.
 */
package app.author.profile;

import app.handbook.HandbookGeneration;

import java.util.List;

// Records RegionView commands and replays them to the attached views.
public class RegionPresenter extends r.d.a.o.a<RegionView> implements RegionView {
    /**
     * Starts the loading indicator. The same four-step order, opening step, `x()` check, view loop
     * and closing step, recurs in each view method below.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        // Placed ahead of the `x()` check, so `g` always receives the command, even on the
        // early-return path.
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        // A true `x()` skips the rest: no view is called and the closing `b` step on `g` never
        // runs.
        if (x()) {
            return;
        }
        // Each view in `h` is called in turn; an empty `h` skips straight to the closing step.
        for (RegionView v : this.h) {
            v.showLoading();
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        // Runs only if no view threw during the loop, because an exception would leave the method
        // before this line.
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Stops the loading indicator through HideLoadingCommand in the same order.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.hideLoading();
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Puts the HandbookGeneration list reference itself into UpdateSelectionItemsCommand,
     * unchecked for null. Present and replayed views thus get the same list object, reflecting
     * whatever it contains when they read it.
     */
    @Override
    public void setItems(List<? extends HandbookGeneration> handbookGenerations) {
        UpdateSelectionItemsCommand command = new UpdateSelectionItemsCommand(handbookGenerations);
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.setItems(handbookGenerations);
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Starts the paging indicator via ShowPaginationLoadingCommand.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.showPaginationLoading();
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Stops the paging indicator via HidePaginationLoadingCommand.
     */
    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.hidePaginationLoading();
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Reports a network failure; its command takes the `r.d.a.o.d.a` token instead of
     * `r.d.a.o.d.c`.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.showNetworkError();
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Captures the message in ShowErrorCommand before any view call, so a replay uses the exact
     * same string, null included.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.showError(message);
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Requests login navigation; `g` gets the command even if `x()` blocks the view loop.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.navigateToLogin();
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Requests upward navigation through NavigateUpCommand in the shared order.
     */
    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.navigateUp();
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Reports an error without a message; nothing is captured.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.showUnknownError();
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * Reports a not-found error via ShowNotFoundErrorCommand.
     */
    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        r.d.a.o.c<RegionView> beforeCommands = this.g;
        beforeCommands.a(command).a(beforeCommands.a_5, command);
        if (x()) {
            return;
        }
        for (RegionView v : this.h) {
            v.showNotFoundError();
        }
        r.d.a.o.c<RegionView> afterCommands = this.g;
        afterCommands.a(command).b(afterCommands.a_5, command);
    }

    /**
     * A non-static inner class, so each command also holds a reference to the presenter that made
     * it.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        /**
         * Casts to RegionView, which throws ClassCastException if the given `r.d.a.i` does not
         * implement it.
         */
        @Override
        public void a(r.d.a.i mvpView) {
            ((RegionView) mvpView).navigateToLogin();
        }
    }

    /**
     * Replays hideLoading with no stored data, so all instances are interchangeable.
     */
    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((RegionView) mvpView).hideLoading();
        }
    }

    /**
     * Replays showLoading under the `r.d.a.o.d.c` token shared by the loading and navigation
     * commands.
     */
    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((RegionView) mvpView).showLoading();
        }
    }

    /**
     * Replays navigateUp and holds no state.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((RegionView) mvpView).navigateUp();
        }
    }

    /**
     * Stores the error text in a final field that every replay reuses unchanged.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            // Takes the `r.d.a.o.d.a` token, the same as the other error commands and the item
            // list command.
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((RegionView) mvpView).showError(this.message);
        }
    }

    /**
     * The tag "updateSelectionItems" does not match the setItems method it replays, and the item
     * type here is HandbookGeneration.
     */
    public class UpdateSelectionItemsCommand extends r.d.a.o.b {
        public final List<? extends HandbookGeneration> handbookGenerations;

        public UpdateSelectionItemsCommand(List<? extends HandbookGeneration> handbookGenerations) {
            super("updateSelectionItems", r.d.a.o.d.a.class);
            this.handbookGenerations = handbookGenerations;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((RegionView) mvpView).setItems(this.handbookGenerations);
        }
    }

    /**
     * Replays showUnknownError, carrying only its tag and token.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((RegionView) mvpView).showUnknownError();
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
            ((RegionView) mvpView).hidePaginationLoading();
        }
    }

    /**
     * Replays showPaginationLoading without captured arguments.
     */
    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((RegionView) mvpView).showPaginationLoading();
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
            ((RegionView) mvpView).showNotFoundError();
        }
    }

    /**
     * Replays showNetworkError; its token places it with the other error commands.
     */
    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((RegionView) mvpView).showNetworkError();
        }
    }
}
