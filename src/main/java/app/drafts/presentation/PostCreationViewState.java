/*
 * Relays each PostCreationView call. The call's arguments are packed into a command object, and
 * the command goes to g.a(command).a(g.a_5, command). Then, unless x() returns true, the same
 * method is called on each PostCreationView in h, and the command goes to g.a(command).b(g.a_5,
 * command). Each command's a method replays its call on a view passed to it, using the captured
 * arguments, so the relay and the replay reach the same view method.
 */
package app.drafts.presentation;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.presentation.utils.makepost.PostBuilder;

/**
 * Hands every view command to its strategy before and after passing it on to the attached views.
 */
public class PostCreationViewState extends r.d.a.o.a<PostCreationView> 
        implements PostCreationView {

    @Override
    public void showPost(PostBuilder.Snapshot action, Author author) {
        // Both the snapshot and the author go into one command, so a replay always pairs them as
        // they were passed here.
        ShowPostCommand command = new ShowPostCommand(action, author);

        g.a(command).a(g.a_5, command);

        // Returning here skips the views and the closing call on g, while the opening call above
        // has already run.
        if (x()) { return; }

        // Every element receives the identical action and author references; neither is copied.
        for (PostCreationView view : h) {
            view.showPost(action, author);
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowPostCommand extends r.d.a.o.b {

        /**
         * Both fields are final references: a replay sees later changes made inside the snapshot
         * or author objects, but it can never be pointed at other ones.
         */
        public final PostBuilder.Snapshot action;
        public final Author author;

        public ShowPostCommand(PostBuilder.Snapshot action, Author author) {
            // Passes r.d.a.o.d.a.class, as do the error commands in this class, while navigateUp
            // and navigateToLogin pass r.d.a.o.d.c.class.
            super("showPost", r.d.a.o.d.a.class);
            this.action = action;
            this.author = author;
        }

        /**
         * Casts to PostCreationView, so handing it a view of another type throws
         * ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((PostCreationView) view).showPost(action, author);
        }
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (PostCreationView view : h) {
            view.navigateUp();
        }

        g.a(command).b(g.a_5, command);
    }

    public class NavigateUpCommand extends r.d.a.o.b {

        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostCreationView) view).navigateUp();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (PostCreationView view : h) {
            view.showUnknownError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {

        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostCreationView) view).showUnknownError();
        }
    }

    @Override
    public void showError(final String message) {
        // A null message is stored and passed on like any other value; nothing here checks it.
        ShowErrorCommand command = new ShowErrorCommand(message);

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (PostCreationView view : h) {
            view.showError(message);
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
        public void a(r.d.a.i view) {
            ((PostCreationView) view).showError(message);
        }
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (PostCreationView view : h) {
            view.showNotFoundError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {

        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostCreationView) view).showNotFoundError();
        }
    }

    @Override
    public void navigateToLogin() {
        // Same ordering as showPost: the opening call on g, the early-return check, the views,
        // then the closing call.
        NavigateToLoginCommand command = new NavigateToLoginCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (PostCreationView view : h) {
            view.navigateToLogin();
        }

        g.a(command).b(g.a_5, command);
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {

        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostCreationView) view).navigateToLogin();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();

        g.a(command).a(g.a_5, command);

        if (x()) { return; }

        for (PostCreationView view : h) {
            view.showNetworkError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {

        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostCreationView) view).showNetworkError();
        }
    }
}
