/*
 * Implements every PostsListView method with one shared sequence: wrap the arguments in a new
 * per-method command, pass it with this.g.a_5 to this.g.a(command).a, then, unless this.x()
 * returns true, call the same method with the same arguments on each PostsListView in this.h and
 * finish with this.g.a(command).b. Each nested command keeps any arguments in final fields, and
 * its a(r.d.a.i) override calls the matching method on its argument after casting it to
 * PostsListView. Each command also hands its method name and one of two class tokens, r.d.a.o.d.a
 * or r.d.a.o.d.c, to the r.d.a.o.b constructor.
 */
package app.posts.list;

import com.valravel.domain.model.posts.Post;

import java.util.List;

/**
 * Forwards each call to the attached views and records it as a command so it can be replayed on re-attach.
 */
public class PostsListViewState extends r.d.a.o.a<app.posts.list.PostsListView> implements app.posts.list.PostsListView {

    /**
     * The list and page go on as the same references given here, both into the command and to each
     * element of this.h; page is never unboxed, so a null page reaches the views and any later run
     * of ShowPostsCommand as null.
     */
    @Override
    public void showPosts(List<Post> posts, Integer page) {
        app.posts.list.PostsListViewState.ShowPostsCommand command = new app.posts.list.PostsListViewState.ShowPostsCommand(posts, page);
        // This call comes before the this.x() check, so it runs on every showPosts call, including
        // calls that return early at the next step.
        this.g.a(command).a(this.g.a_5, command);
        // When this.x() is true the method stops here: no element of this.h is called, and the
        // closing b call for this command is skipped.
        if (this.x()) {
            return;
        }
        // With an empty this.h the loop does nothing, but the b call below still runs.
        for (app.posts.list.PostsListView v : this.h) {
            v.showPosts(posts, page);
        }
        // Reached only if every element of this.h returned normally; an exception from one element
        // leaves the later elements uncalled and skips this line.
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showLoading() {
        // Each call builds a new ShowLoadingCommand, so two calls in a row hand two distinct
        // command objects to this.g.a.
        app.posts.list.PostsListViewState.ShowLoadingCommand command = new app.posts.list.PostsListViewState.ShowLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.showLoading();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void hideLoading() {
        // Same order as showLoading; this command and ShowLoadingCommand both pass r.d.a.o.d.c to
        // their superclass.
        app.posts.list.PostsListViewState.HideLoadingCommand command = new app.posts.list.PostsListViewState.HideLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.hideLoading();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void navigateUp() {
        app.posts.list.PostsListViewState.NavigateUpCommand command = new app.posts.list.PostsListViewState.NavigateUpCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.navigateUp();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void hidePaginationLoading() {
        // HidePaginationLoadingCommand and ShowPaginationLoadingCommand are separate from the
        // full-screen loading commands and carry no state.
        app.posts.list.PostsListViewState.HidePaginationLoadingCommand command = new app.posts.list.PostsListViewState.HidePaginationLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.hidePaginationLoading();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showUnknownError() {
        app.posts.list.PostsListViewState.ShowUnknownErrorCommand command = new app.posts.list.PostsListViewState.ShowUnknownErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.showUnknownError();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showPaginationLoading() {
        app.posts.list.PostsListViewState.ShowPaginationLoadingCommand command = new app.posts.list.PostsListViewState.ShowPaginationLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.showPaginationLoading();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showError(final String message) {
        // message is passed on unchanged, null included, and the command keeps that same String
        // for its own a call.
        app.posts.list.PostsListViewState.ShowErrorCommand command = new app.posts.list.PostsListViewState.ShowErrorCommand(message);
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.showError(message);
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showReportPostDoneToast() {
        // Like the other no-argument methods, only the command type and its name string differ
        // from navigateUp.
        app.posts.list.PostsListViewState.ShowReportPostDoneToastCommand command = new app.posts.list.PostsListViewState.ShowReportPostDoneToastCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.showReportPostDoneToast();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showNotFoundError() {
        app.posts.list.PostsListViewState.ShowNotFoundErrorCommand command = new app.posts.list.PostsListViewState.ShowNotFoundErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.showNotFoundError();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void navigateToLogin() {
        app.posts.list.PostsListViewState.NavigateToLoginCommand command = new app.posts.list.PostsListViewState.NavigateToLoginCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.navigateToLogin();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void navigateToEditPost(final Post post) {
        // The command holds the Post reference itself, so a later run of NavigateToEditPostCommand
        // passes the same object, with any changes made to it in the meantime.
        app.posts.list.PostsListViewState.NavigateToEditPostCommand command = new app.posts.list.PostsListViewState.NavigateToEditPostCommand(post);
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.navigateToEditPost(post);
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showNetworkError() {
        app.posts.list.PostsListViewState.ShowNetworkErrorCommand command = new app.posts.list.PostsListViewState.ShowNetworkErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.posts.list.PostsListView v : this.h) {
            v.showNetworkError();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the PostsListViewState that
     * built it; only navigateUp creates one.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            // The name string matches the view method, and r.d.a.o.d.c is the token shared with
            // the login, loading, pagination, toast and edit-post commands.
            super("navigateUp", r.d.a.o.d.c.class);
        }

        /**
         * The cast means an r.d.a.i that is not a PostsListView makes this throw
         * ClassCastException.
         */
        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).navigateUp();
        }
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            // r.d.a.o.d.a is used here by the four error commands and by ShowPostsCommand; the
            // other eight commands in this class pass r.d.a.o.d.c.
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).showNetworkError();
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).showNotFoundError();
        }
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        /**
         * Set once in the constructor and read only by a, so every run of this command repeats the
         * same message.
         */
        public final String message;

        /**
         * Built only by showError, with the message it received.
         */
        public ShowErrorCommand(final String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).showError(this.message);
        }
    }

    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).showPaginationLoading();
        }
    }

    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).hideLoading();
        }
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).showLoading();
        }
    }

    public class ShowReportPostDoneToastCommand extends r.d.a.o.b {
        public ShowReportPostDoneToastCommand() {
            super("showReportPostDoneToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).showReportPostDoneToast();
        }
    }

    public class NavigateToEditPostCommand extends r.d.a.o.b {
        /**
         * Final field holding the reference given to navigateToEditPost, null included.
         */
        public final Post post;

        public NavigateToEditPostCommand(final Post post) {
            super("navigateToEditPost", r.d.a.o.d.c.class);
            this.post = post;
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).navigateToEditPost(this.post);
        }
    }

    public class ShowPostsCommand extends r.d.a.o.b {
        public final List<Post> posts;
        /**
         * Boxed Integer kept as given, so null stays null through every run.
         */
        public final Integer page;

        public ShowPostsCommand(final List<Post> posts, final Integer page) {
            // The two error-style tokens differ from the one used by NavigateToEditPostCommand,
            // though both commands carry data.
            super("showPosts", r.d.a.o.d.a.class);
            this.posts = posts;
            this.page = page;
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.posts.list.PostsListView) viewState).showPosts(this.posts, this.page);
        }
    }
}
