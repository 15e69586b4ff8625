/*
 * Turns each HandbookView call into a command object that holds the method name and its arguments,
 * so the call can be passed through g and repeated on a single view. Each overridden method builds
 * its command, passes it to g.a(command).a together with g.a_5, and stops there if x() returns
 * true. Otherwise it forwards the call to every view in h and then passes the same command to
 * g.a(command).b. The nested command classes pair a method name with one of two classes from
 * r.d.a.o.d, and their a method casts the given view to HandbookView and makes the same call with
 * the stored arguments.
 */
package app.handbook.view;

import app.handbook.HandbookFeedFilters;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.handbook.HandbookFilterType;
import com.valravel.domain.model.posts.Post;

import java.util.List;

// Each call is passed to the command's strategy before and after it is forwarded to the attached views.
public class HandbookViewState extends r.d.a.o.a<HandbookView> implements HandbookView {
    /**
     * The command is built first so that one object, holding the posts list and page exactly as
     * passed, goes to both g.a(command).a and g.a(command).b. Because page is a boxed Integer, a
     * null page travels unchanged to the command and to every view.
     */
    @Override
    public void showPosts(List<Post> posts, Integer page) {
        ShowPostsCommand command = new ShowPostsCommand(posts, page);
        g.a(command).a(g.a_5, command);
        // When x() is true the method returns right after the first g call, so no view in h
        // receives showPosts and the closing g.a(command).b call is skipped as well. Every method
        // below has the same early return.
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.showPosts(posts, page);
        }

        // Runs only after the loop has called every view in h; there is no try/finally, so if a
        // view throws, this call does not happen.
        g.a(command).b(g.a_5, command);
    }

    /**
     * The author list goes to the views and into UpdateLogbooksCommand as the same reference, so
     * changes made to that list after this call are seen by any later a(view) on the command.
     */
    @Override
    public void updateLogbooks(List<Author> authors) {
        UpdateLogbooksCommand command = new UpdateLogbooksCommand(authors);
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.updateLogbooks(authors);
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Both arguments go into one UpdateFiltersCommand, so a repeated call always passes the
     * filters and the filter type together, in the same order as here.
     */
    @Override
    public void updateFilters(HandbookFeedFilters filter, HandbookFilterType filterType) {
        UpdateFiltersCommand command = new UpdateFiltersCommand(filter, filterType);
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.updateFilters(filter, filterType);
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Commands without arguments, like this one, carry only their method name and their class from
     * r.d.a.o.d, yet every call still creates a new command object.
     */
    @Override
    public void showNoItemsLayout() {
        ShowNoItemsLayoutCommand command = new ShowNoItemsLayoutCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.showNoItemsLayout();
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.showLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.hideLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * The navigation calls go through the same g calls and x() check as the display calls; the
     * only difference is the class given in the command's constructor.
     */
    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.navigateUp();
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.hidePaginationLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.showUnknownError();
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.showPaginationLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * The identifier is stored in ShowErrorCommand and passed to the views as is, so a null
     * identifier reaches every view and the command unchanged.
     */
    @Override
    public void showError(String identifier) {
        ShowErrorCommand command = new ShowErrorCommand(identifier);
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.showError(identifier);
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showReportPostDoneToast() {
        ShowReportPostDoneToastCommand command = new ShowReportPostDoneToastCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.showReportPostDoneToast();
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.showNotFoundError();
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.navigateToLogin();
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateToEditPost(Post post) {
        NavigateToEditPostCommand command = new NavigateToEditPostCommand(post);
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.navigateToEditPost(post);
        }

        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }

        for (HandbookView view : h) {
            view.showNetworkError();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Each command class below is an inner, non-static class, so every instance keeps a reference
     * to the enclosing HandbookViewState in addition to its own fields.
     */
    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            // The first super argument equals the name of the HandbookView method that a calls.
            // The second is r.d.a.o.d.a here and in the commands for the other errors, the empty
            // layout, filters, logbooks and posts. The navigation, loading, pagination and toast
            // commands pass r.d.a.o.d.c instead.
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        /**
         * The cast throws ClassCastException if the given r.d.a.i is not a HandbookView, so a
         * works only with views of that type; every command below uses the same cast.
         */
        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).showNetworkError();
        }
    }

    public class NavigateToEditPostCommand extends r.d.a.o.b {
        /**
         * Final and public, so the post given to navigateToEditPost stays readable on the command
         * and cannot be replaced after construction.
         */
        public final Post post;

        public NavigateToEditPostCommand(Post post) {
            super("navigateToEditPost", r.d.a.o.d.c.class);
            this.post = post;
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).navigateToEditPost(post);
        }
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).navigateToLogin();
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).showNotFoundError();
        }
    }

    public class ShowReportPostDoneToastCommand extends r.d.a.o.b {
        public ShowReportPostDoneToastCommand() {
            super("showReportPostDoneToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).showReportPostDoneToast();
        }
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        public final String identifier;

        public ShowErrorCommand(String identifier) {
            super("showError", r.d.a.o.d.a.class);
            this.identifier = identifier;
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).showError(identifier);
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).showUnknownError();
        }
    }

    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).showPaginationLoading();
        }
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).navigateUp();
        }
    }

    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).hideLoading();
        }
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).showLoading();
        }
    }

    public class ShowNoItemsLayoutCommand extends r.d.a.o.b {
        public ShowNoItemsLayoutCommand() {
            super("showNoItemsLayout", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).showNoItemsLayout();
        }
    }

    public class UpdateFiltersCommand extends r.d.a.o.b {
        public final HandbookFeedFilters filter;
        /**
         * Stored next to filter so that a(view) calls updateFilters with exactly the pair given to
         * HandbookViewState.updateFilters.
         */
        public final HandbookFilterType filterType;

        public UpdateFiltersCommand(HandbookFeedFilters filter, HandbookFilterType filterType) {
            super("updateFilters", r.d.a.o.d.a.class);
            this.filter = filter;
            this.filterType = filterType;
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).updateFilters(filter, filterType);
        }
    }

    public class UpdateLogbooksCommand extends r.d.a.o.b {
        public final List<Author> authors;

        public UpdateLogbooksCommand(List<Author> authors) {
            super("updateLogbooks", r.d.a.o.d.a.class);
            this.authors = authors;
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).updateLogbooks(authors);
        }
    }

    /**
     * Holds both arguments of showPosts, and a(view) hands them on unchanged: a list of three
     * posts with page 2 reaches the view as those same three posts and page 2.
     */
    public class ShowPostsCommand extends r.d.a.o.b {
        public final List<Post> posts;
        /**
         * Boxed Integer, so a null page is stored and handed on to showPosts as null rather than
         * failing on unboxing.
         */
        public final Integer page;

        public ShowPostsCommand(List<Post> posts, Integer page) {
            super("showPosts", r.d.a.o.d.a.class);
            this.posts = posts;
            this.page = page;
        }

        @Override
        public void a(r.d.a.i view) {
            ((HandbookView) view).showPosts(posts, page);
        }
    }
}
