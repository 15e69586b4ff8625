/*
 * Implements the post-list view by turning every call into a command object that stores the call's
 * arguments and can repeat that call on any view. Each method builds its command and hands it to
 * g.a(command).a together with g.a_5. Unless x() returns true, it then makes the same call on each
 * view in h and finally passes the same command to g.a(command).b. Each command gives the
 * r.d.a.o.b constructor its method name and either r.d.a.o.d.a or r.d.a.o.d.c. Its a method casts
 * the given view to PostListView and repeats the call with the stored values.
 */
package app.authors.view;

import app.explore2.ExploreContent;
import app.handbook.HandbookFeedFilters;
import com.valravel.domain.model.handbook.HandbookFilterType;
import com.valravel.domain.model.posts.Post;

import java.util.List;

/**
 * Because it is both an r.d.a.o.a<PostListView> and a PostListView, an instance can be passed
 * wherever the view is expected, and each call it receives reaches the views in h.
 */
public class PostListViewState extends r.d.a.o.a<PostListView> implements PostListView {

    /**
     * Pattern shared by every method below: one command instance is created and the very same
     * object goes to both g calls, so both see identical arguments.
     */
    @Override
    public void showPosts(List<Post> posts, Integer totalPagesCount) {
        // totalPagesCount is stored in the command's page field and handed back in that second
        // slot when the command is replayed.
        ShowPostsCommand command = new ShowPostsCommand(posts, totalPagesCount);
        // This call comes before the x() check, so it happens on every invocation, even those that
        // end without reaching any view.
        g.a(command).a(g.a_5, command);

        // When x() is true the method returns here: no view in h is called and the closing
        // g.a(command).b call is skipped too.
        if (x())
            return;
        // If h holds no views the loop does nothing, yet the b call below still runs.
        for (PostListView view : h)
            view.showPosts(posts, totalPagesCount);
        // Reached only after the loop completes; an exception thrown by one view leaves the method
        // before this line and before the remaining views are called.
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showMiddleBlock(ExploreContent middleBlock) {
        // Same sequence as showPosts; the command keeps the very ExploreContent reference passed
        // in, and a null block is passed on unchanged.
        ShowMiddleBlockCommand command = new ShowMiddleBlockCommand(middleBlock);
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showMiddleBlock(middleBlock);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showTopBlock(ExploreContent topBlock) {
        // Mirrors showMiddleBlock, but the command uses the showTopBlock tag and replays
        // showTopBlock.
        ShowTopBlockCommand command = new ShowTopBlockCommand(topBlock);
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showTopBlock(topBlock);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showFilters(HandbookFeedFilters filters, HandbookFilterType filterType) {
        // Both arguments are captured together, so a replay always restores the filters with the
        // filter type that came with them.
        ShowFiltersCommand command = new ShowFiltersCommand(filters, filterType);
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showFilters(filters, filterType);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showLoading() {
        // No arguments, so the command carries nothing beyond its name and class tag.
        ShowLoadingCommand command = new ShowLoadingCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showLoading();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.hideLoading();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateUp() {
        // Navigation calls go through the same g and x() sequence as the display calls; only the
        // command's class tag differs.
        NavigateUpCommand command = new NavigateUpCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.navigateUp();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.hidePaginationLoading();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showUnknownError();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showPaginationLoading();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showError(String error) {
        // The error text is not checked: a null or empty string reaches each view and is stored in
        // the command as given.
        ShowErrorCommand command = new ShowErrorCommand(error);
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showError(error);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showReportPostDoneToast() {
        ShowReportPostDoneToastCommand command = new ShowReportPostDoneToastCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showReportPostDoneToast();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showNotFoundError();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.navigateToLogin();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateToEditPost(Post post) {
        // The post reference is stored as passed and later handed to
        // PostListView.navigateToEditPost on replay.
        NavigateToEditPostCommand command = new NavigateToEditPostCommand(post);
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.navigateToEditPost(post);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        g.a(command).a(g.a_5, command);

        if (x())
            return;
        for (PostListView view : h)
            view.showNetworkError();
        g.a(command).b(g.a_5, command);
    }

    /**
     * Built with r.d.a.o.d.c.class, the same class given to the navigation, loading,
     * pagination-loading, toast and edit-post commands.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        /**
         * Casts without checking; an r.d.a.i that is not a PostListView makes this throw
         * ClassCastException.
         */
        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).navigateUp();
        }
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
     * Built with r.d.a.o.d.a.class, like the other error commands and the posts, block and filter
     * commands.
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

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showNetworkError();
        }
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

    public class ShowErrorCommand extends r.d.a.o.b {
        /**
         * Final and set only in the constructor, so the value replayed is always the one given to
         * showError.
         */
        public final String error;

        public ShowErrorCommand(String error) {
            super("showError", r.d.a.o.d.a.class);
            this.error = error;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showError(error);
        }
    }

    /**
     * Like ShowPaginationLoadingCommand, this is tagged with r.d.a.o.d.c, not r.d.a.o.d.a.
     */
    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).hidePaginationLoading();
        }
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
     * Uses the same class tag as ShowLoadingCommand, differing only in its name string and the
     * view method it calls.
     */
    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).hideLoading();
        }
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showLoading();
        }
    }

    /**
     * Carries no data; replaying it just calls showReportPostDoneToast again.
     */
    public class ShowReportPostDoneToastCommand extends r.d.a.o.b {
        public ShowReportPostDoneToastCommand() {
            super("showReportPostDoneToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showReportPostDoneToast();
        }
    }

    public class NavigateToEditPostCommand extends r.d.a.o.b {
        /**
         * Final, so every replay passes the same Post reference this command was created with.
         */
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
     * Tagged with r.d.a.o.d.a.class, the class also used for the error, block and filter commands.
     */
    public class ShowPostsCommand extends r.d.a.o.b {
        public final List<Post> posts;
        /**
         * Despite its name, this field holds the totalPagesCount value passed to showPosts; for
         * showPosts(list, 5) it stores 5 and the replay calls showPosts(list, 5).
         */
        public final Integer page;

        public ShowPostsCommand(List<Post> posts, Integer page) {
            super("showPosts", r.d.a.o.d.a.class);
            this.posts = posts;
            this.page = page;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showPosts(posts, page);
        }
    }

    /**
     * Holds the middle block for replay; like the other data commands, it uses r.d.a.o.d.a.class.
     */
    public class ShowMiddleBlockCommand extends r.d.a.o.b {
        public final ExploreContent middleBlock;

        public ShowMiddleBlockCommand(ExploreContent middleBlock) {
            super("showMiddleBlock", r.d.a.o.d.a.class);
            this.middleBlock = middleBlock;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showMiddleBlock(middleBlock);
        }
    }

    public class ShowFiltersCommand extends r.d.a.o.b {
        /**
         * Both fields are final and are passed back in the same order the interface method takes
         * them.
         */
        public final HandbookFeedFilters filters;
        public final HandbookFilterType filterType;

        public ShowFiltersCommand(HandbookFeedFilters filters, HandbookFilterType filterType) {
            super("showFilters", r.d.a.o.d.a.class);
            this.filters = filters;
            this.filterType = filterType;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showFilters(filters, filterType);
        }
    }

    /**
     * Last of the block commands; apart from its name string and the view method it calls, it
     * matches ShowMiddleBlockCommand.
     */
    public class ShowTopBlockCommand extends r.d.a.o.b {
        public final ExploreContent topBlock;

        public ShowTopBlockCommand(ExploreContent topBlock) {
            super("showTopBlock", r.d.a.o.d.a.class);
            this.topBlock = topBlock;
        }

        @Override
        public void a(r.d.a.i mvpView) {
            ((PostListView) mvpView).showTopBlock(topBlock);
        }
    }
}
