/*
 * Implements every AuthorListView call as a recorded, replayable command. Each method wraps its
 * call and arguments in a nested command object whose a(view) casts the given view back to
 * AuthorListView and repeats the same call on it. The method then calls g.a(command).a(g.a_5,
 * command), stops there if x() returns true, otherwise calls the same method directly on every
 * view in h, and finally calls g.a(command).b(g.a_5, command). All thirteen methods keep this
 * order, differing only in the name string, the class token given to the command's constructor,
 * and any argument carried.
 */
package app.author.list.view;

import com.valravel.domain.model.author.Author;

import java.util.List;

/**
 * View state for {@link AuthorListView}: every call is wrapped in a command that is
 * recorded with its strategy and forwarded to the attached views.
 */
public class AuthorListViewImpl
        extends r.d.a.o.a<AuthorListView>
        implements AuthorListView {


    /**
     * Takes no arguments; passes the name "showLoading" and the token r.d.a.o.d.c, the token
     * shared by the loading, pagination, navigation and subscription commands, while the error and
     * poster commands pass r.d.a.o.d.a.
     */
    public class ShowLoadingCommand extends r.d.a.o.b {

        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }


        /**
         * Replays showLoading on the given view; the cast throws ClassCastException if that view
         * is not an AuthorListView.
         */
        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();

        // Runs before the x() check, so this step happens even when forwarding is then skipped.
        g.a(command)
                 .a(g.a_5, command);

        // When x() is true the method returns here, so no view in h is called and the closing
        // g.a(command).b(...) step is never reached for this command.
        if (x()) {
            return;
        }
        // Calls each view directly rather than through the command's a(view); with an empty h
        // nothing is called, yet the closing step below still runs.
        for (AuthorListView channelsListView : h) {
            channelsListView.showLoading();
        }

        // Reached only after every view in h has been called, and uses the same command instance
        // as the opening step.
        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Keeps the message so a replay shows exactly the text of the original call; a null message is
     * stored as is, since nothing checks it.
     */
    public class ShowErrorCommand extends r.d.a.o.b {

        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).showError(message);
        }
    }

    @Override
    public void showError(String text) {
        // Follows the same record, check, forward and close order as showLoading, with the text
        // carried by the command.
        ShowErrorCommand command = new ShowErrorCommand(
                text);

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.showError(text);
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Holds the List reference it was given, not a copy, so any change made to that list after
     * this call is what a replay passes on to updatePosters.
     */
    public class UpdatePostersCommand extends r.d.a.o.b {

        public final List<Author> posters;

        public UpdatePostersCommand(List<Author> posters) {
            super("updatePosters", r.d.a.o.d.a.class);
            this.posters = posters;
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).updatePosters(posters);
        }
    }

    @Override
    public void updatePosters(List<Author> posters) {
        // The same list object goes both into the command and to each view in h.
        UpdatePostersCommand command = new UpdatePostersCommand(
                posters);

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.updatePosters(posters);
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Uses the r.d.a.o.d.c token, like the other commands that carry no data and are not errors.
     */
    public class NavigateUpCommand extends r.d.a.o.b {

        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).navigateUp();
        }
    }

    @Override
    public void navigateUp() {
        // Same order as showLoading; if x() is true, no view navigates up during this call.
        NavigateUpCommand command = new NavigateUpCommand();

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.navigateUp();
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Counterpart to ShowLoadingCommand, created with the same class token.
     */
    public class HideLoadingCommand extends r.d.a.o.b {

        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Same order as showLoading, so an early return leaves the opening step done without its
        // closing step.
        HideLoadingCommand command = new HideLoadingCommand();

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.hideLoading();
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Pairs with ShowPaginationLoadingCommand; both pass r.d.a.o.d.c.
     */
    public class HidePaginationLoadingCommand extends r.d.a.o.b {

        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).hidePaginationLoading();
        }
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.hidePaginationLoading();
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * An error command with no payload, created with the r.d.a.o.d.a token like the other error
     * commands.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {

        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).showUnknownError();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.showUnknownError();
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Same shape as ShowUnknownErrorCommand, differing only in its name string and the view method
     * replayed.
     */
    public class ShowNetworkErrorCommand extends r.d.a.o.b {

        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.showNetworkError();
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Navigation command created with r.d.a.o.d.c, like NavigateUpCommand.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {

        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).navigateToLogin();
        }
    }

    @Override
    public void navigateToLogin() {
        // Same order as showLoading; the command is recorded even when x() stops the forwarding.
        NavigateToLoginCommand command = new NavigateToLoginCommand();

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.navigateToLogin();
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Created with r.d.a.o.d.c, matching HidePaginationLoadingCommand.
     */
    public class ShowPaginationLoadingCommand extends r.d.a.o.b {

        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).showPaginationLoading();
        }
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.showPaginationLoading();
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Error command without payload, created with r.d.a.o.d.a.
     */
    public class ShowNotFoundErrorCommand extends r.d.a.o.b {

        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).showNotFoundError();
        }
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.showNotFoundError();
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Although named like a callback, it is built and forwarded exactly like the error commands
     * and passes the same r.d.a.o.d.a token.
     */
    public class OnAuthErrorCommand extends r.d.a.o.b {

        public OnAuthErrorCommand() {
            super("onAuthError", r.d.a.o.d.a.class);
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).onAuthError();
        }
    }

    @Override
    public void onAuthError() {
        OnAuthErrorCommand command = new OnAuthErrorCommand();

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        for (AuthorListView channelsListView : h) {
            channelsListView.onAuthError();
        }

        g.a(command)
                 .b(g.a_5, command);

    }

    /**
     * Stores the flag as a primitive copy, so a replay sends the value given at call time.
     */
    public class UpdateSubscribeStatusCommand extends r.d.a.o.b {

        public final boolean subscribed;

        public UpdateSubscribeStatusCommand(boolean subscribed) {
            // Passes r.d.a.o.d.c, unlike UpdatePostersCommand, which also carries data but passes
            // r.d.a.o.d.a.
            super("updateSubscribeStatus", r.d.a.o.d.c.class);
            this.subscribed = subscribed;
        }


        @Override public void a(r.d.a.i view) {
            ((AuthorListView) view).updateSubscribeStatus(subscribed);
        }
    }

    /**
     * The only method declared by AuthorListView itself; every other method here overrides one
     * that AuthorListView inherits from PostersView.
     */
    @Override
    public void updateSubscribeStatus(boolean subscribed) {
        UpdateSubscribeStatusCommand command = new UpdateSubscribeStatusCommand(
                subscribed);

        g.a(command)
                 .a(g.a_5, command);

        if (x()) {
            return;
        }
        // Forwards the raw boolean to each view in h, the same value held by the command.
        for (AuthorListView channelsListView : h) {
            channelsListView.updateSubscribeStatus(subscribed);
        }

        g.a(command)
                 .b(g.a_5, command);

    }
}
