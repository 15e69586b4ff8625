/*
 * Implements PostListView so a caller can treat it as a view, while every call is turned into an
 * inner command object holding its arguments. Each interface method follows one fixed order: build
 * the matching command, pass it to g.a(command).a(g.a_5, command), return early if x() is true,
 * otherwise call the same method on each view in h, and finally call g.a(command).b(g.a_5,
 * command). Each command's a(mvpView) override repeats the original call, with the stored
 * arguments, on whatever view it is given. Every interface method has its own command class, and
 * the string passed to super matches the method name.
 */
package app.posts.view.state;

import com.valravel.domain.model.posts.Post;

import java.util.List;

/**
 * Records each command in the view state (so it can be replayed to views attached later)
 * and forwards it to the currently attached views.
 */
public class PostListViewState
    extends r.d.a.o.a<PostListView>
    implements PostListView {

    /**
     * The command is handed to g before the x() check, so that step happens even when no view is
     * called. The closing b step runs only after every view in h has received the call, and it is
     * skipped both by the early return and when a view throws.
     */
    @Override
    public void showPosts(List<Post> posts, Integer page) {
        ShowPostsCommand command = new ShowPostsCommand(posts, page);
        g.a(command).a(g.a_5, command);
        // When x() returns true the method stops here: no view in h is called now, and only the
        // first g step has run for this command.
        if (x()) {
            return;
        }
        for (PostListView view : h) {
            view.showPosts(posts, page);
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Stores the caller's list reference, not a copy, so any change made to that list after the
     * call is seen when the command is replayed; page may be null and is passed on unchanged.
     */
    public class ShowPostsCommand extends r.d.a.o.b {
        public final List<Post> posts;
        public final Integer page;

        public ShowPostsCommand(List<Post> posts, Integer page) {
            // Passes r.d.a.o.d.a.class, as the four error commands in this class do, whereas the
            // loading, navigation and toast commands pass r.d.a.o.d.c.class.
            super("showPosts", r.d.a.o.d.a.class);
            this.posts = posts;
            this.page = page;
        }

        /**
         * Replays the stored call; the cast throws ClassCastException if the given view is not a
         * PostListView.
         */
        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showPosts(posts, page);
        }
    }

    /**
     * Same sequence as showPosts, but the command carries no arguments, so every replay of it is
     * identical.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
            view.showLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            // Uses r.d.a.o.d.c.class, the class shared here by the loading, pagination, navigation
            // and toast commands.
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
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
            ((PostListView) mvpView).hideLoading();
        }
    }

    /**
     * Navigation goes through the same command path as display calls, so it is handed to g before
     * any view in h acts on it.
     */
    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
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
            ((PostListView) mvpView).navigateUp();
        }
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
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
            ((PostListView) mvpView).hidePaginationLoading();
        }
    }

    /**
     * Mirrors hidePaginationLoading; both pagination commands pass r.d.a.o.d.c.class, the same
     * class as the full-screen loading commands.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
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
            ((PostListView) mvpView).showPaginationLoading();
        }
    }

    /**
     * errorMessage is stored in the command and forwarded to each view unchanged, null included.
     */
    @Override
    public void showError(String errorMessage) {
        ShowErrorCommand command = new ShowErrorCommand(errorMessage);
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
            view.showError(errorMessage);
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * The message is a final field holding an immutable String, so every replay shows exactly the
     * text given to the first delivery.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showError(message);
        }
    }

    /**
     * Like showNetworkError and showUnknownError, this carries no details, so its command has no
     * fields.
     */
    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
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
            ((PostListView) mvpView).showNotFoundError();
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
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
            ((PostListView) mvpView).navigateToLogin();
        }
    }

    /**
     * The Post goes into the command by reference, so a replayed navigation uses the same object,
     * including any changes made to it after this call.
     */
    @Override
    public void navigateToEditPost(Post post) {
        NavigateToEditPostCommand command = new NavigateToEditPostCommand(post);
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
            view.navigateToEditPost(post);
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Like every command here this is a non-static inner class, so each instance also keeps a
     * reference to the enclosing PostListViewState.
     */
    public class NavigateToEditPostCommand extends r.d.a.o.b {
        public final Post post;

        public NavigateToEditPostCommand(Post post) {
            super("navigateToEditPost", r.d.a.o.d.c.class);
            this.post = post;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).navigateToEditPost(post);
        }
    }

    /**
     * Same sequence as the other calls; the command has no arguments and passes r.d.a.o.d.c.class.
     */
    @Override
    public void showReportPostDoneToast() {
        ShowReportPostDoneToastCommand command = new ShowReportPostDoneToastCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
            view.showReportPostDoneToast();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowReportPostDoneToastCommand extends r.d.a.o.b {
        public ShowReportPostDoneToastCommand() {
            super("showReportPostDoneToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showReportPostDoneToast();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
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
            ((PostListView) mvpView).showNetworkError();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) {
            return;
        }
        for (PostListView view : h) {
            view.showUnknownError();
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Last of the error commands, grouped with them by passing r.d.a.o.d.a.class to super.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showUnknownError();
        }
    }

}
