/*
 * Stands in for a TagListView: each interface call becomes an inner command object that holds its
 * arguments. Every method follows one order: build the command, pass it to g.a(command).a(g.a_5,
 * command), return early if x() is true, otherwise call the same method on each view in h, then
 * call g.a(command).b(g.a_5, command). Each command's a(mvpView) override casts its argument to
 * TagListView and repeats the call with the stored arguments. The shape matches PostListViewState,
 * but these commands cast to TagListView, so the two sets of commands cannot be swapped.
 */
package app.posts.view.state;

import com.valravel.domain.model.tags.Tag;

import java.util.List;

/**
 * Records each command in the view state (so it can be replayed to views attached later)
 * and forwards it to the currently attached views.
 */
public class TagListViewState
    extends r.d.a.o.a<TagListView>
    implements TagListView {

    /**
     * The command reaches g before the x() check, and the closing b step runs only after each view
     * in h has been called, so an early return or a throwing view leaves that step undone.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        g.a(command).a(g.a_5, command);
        // If x() returns true, no view in h is called now and only the first g step has happened.
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.showLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Has no fields, so every replay of it performs the same call.
     */
    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            // showLoading, hideLoading, navigateUp, navigateToLogin and both pagination commands
            // pass r.d.a.o.d.c.class; updateTags and the four error commands pass
            // r.d.a.o.d.a.class.
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.hideLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).hideLoading();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.navigateUp();
        }
        g.a(command).b(g.a_5, command);
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).navigateUp();
        }
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.hidePaginationLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).hidePaginationLoading();
        }
    }

    /**
     * The parameter is named tags here but tagList in TagListView; Java overriding ignores
     * parameter names, so both refer to the same call.
     */
    @Override
    public void updateTags(List<Tag> tags) {
        UpdateTagsCommand command = new UpdateTagsCommand(tags);
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.updateTags(tags);
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Stores the caller's list reference rather than a copy, so changes made to that list later
     * appear when the command is replayed.
     */
    public class UpdateTagsCommand extends r.d.a.o.b {
        public final List<Tag> tags;

        public UpdateTagsCommand(List<Tag> tags) {
            super("updateTags", r.d.a.o.d.a.class);
            this.tags = tags;
        }

        /**
         * The cast throws ClassCastException if the view given is not a TagListView.
         */
        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).updateTags(tags);
        }
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.showPaginationLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).showPaginationLoading();
        }
    }

    /**
     * errorMessage is kept in the command's final message field and reaches each view unchanged,
     * null included.
     */
    @Override
    public void showError(String errorMessage) {
        ShowErrorCommand command = new ShowErrorCommand(errorMessage);
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.showError(errorMessage);
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).showError(message);
        }
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.showNotFoundError();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).showNotFoundError();
        }
    }

    /**
     * Navigation uses the same command path as display calls, so it is passed to g before any view
     * in h acts on it.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.navigateToLogin();
        }
        g.a(command).b(g.a_5, command);
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).navigateToLogin();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.showNetworkError();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).showNetworkError();
        }
    }

    /**
     * Same order as the other calls; the command carries no arguments.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (TagListView view : h) {
            view.showUnknownError();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        /**
         * Replays the call on the given view, cast to TagListView.
         */
        @Override
        public void a(r.d.a.i mvpView) {
            ((TagListView) mvpView).showUnknownError();
        }
    }

}
