/*
 * Relays every DraftsView call to the views in h through a command object that holds the method's
 * name, a class from r.d.a.o.d and the call's arguments. Each method builds its command and runs
 * g.a(command).a(g.a_5, command), then returns if x() is true. Otherwise it calls the same method
 * on each view and then runs g.a(command).b(g.a_5, command). A command's a(view) repeats the
 * stored call on one given view, casting it to DraftsView.
 */
package app.drafts.presentation;

import com.valravel.domain.model.posts.Post;

import java.util.List;

// Each command is handed to its strategy before and after it is forwarded to the views.
public class DraftsPresenter extends r.d.a.o.a<DraftsView> implements DraftsView {

    /**
     * Inner and non-static like the other commands, so each instance keeps a reference to the
     * presenter that built it.
     */
    public class NavigateToLogin extends r.d.a.o.b {

        public NavigateToLogin() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).navigateToLogin();
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLogin command = new NavigateToLogin();
        g.a(command).a(g.a_5, command);

        // If x() is true, the method returns before any view is called, and the closing b step is
        // skipped for this command.
        if (x()) {
            return;
        }

        // Calls the views in h in iteration order; an exception from one stops the loop and skips
        // the closing step.
        for (DraftsView view : h) {
            view.navigateToLogin();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowUnknownError extends r.d.a.o.b {

        public ShowUnknownError() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).showUnknownError();
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownError command = new ShowUnknownError();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftsView view : h) {
            view.showUnknownError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNetworkError extends r.d.a.o.b {

        public ShowNetworkError() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkError command = new ShowNetworkError();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftsView view : h) {
            view.showNetworkError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowNotFoundError extends r.d.a.o.b {

        public ShowNotFoundError() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).showNotFoundError();
        }
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundError command = new ShowNotFoundError();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftsView view : h) {
            view.showNotFoundError();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowError extends r.d.a.o.b {

        public final String message;

        public ShowError(String message) {
            // The message string is stored and forwarded unchanged; null or empty text is not
            // checked here.
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowError command = new ShowError(message);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftsView view : h) {
            view.showError(message);
        }

        g.a(command).b(g.a_5, command);
    }

    public class HideLoading extends r.d.a.o.b {

        public HideLoading() {
            super("hideLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoading command = new HideLoading();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftsView view : h) {
            view.hideLoading();
        }

        g.a(command).b(g.a_5, command);
    }


    /**
     * The only command in these presenters that passes r.d.a.o.d.b. The logbook edit presenter's
     * NavigateUp passes r.d.a.o.d.c, and every other command here uses c or a.
     */
    public class NavigateUp extends r.d.a.o.b {

        public NavigateUp() {
            super("navigateUp", r.d.a.o.d.b.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).navigateUp();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUp command = new NavigateUp();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftsView view : h) {
            view.navigateUp();
        }

        g.a(command).b(g.a_5, command);
    }

    public class ShowLoading extends r.d.a.o.b {

        public ShowLoading() {
            super("showLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoading command = new ShowLoading();
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftsView view : h) {
            view.showLoading();
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Holds the Post reference itself, so both a(view) and the view loop pass the same object the
     * caller gave.
     */
    public class RemoveItem extends r.d.a.o.b {

        public final Post post;

        public RemoveItem(Post post) {
            super("removeItem", r.d.a.o.d.c.class);
            this.post = post;
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).removeItem(post);
        }
    }

    @Override
    public void removeItem(Post post) {
        RemoveItem command = new RemoveItem(post);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftsView view : h) {
            view.removeItem(post);
        }

        g.a(command).b(g.a_5, command);
    }

    /**
     * Keeps the caller's List reference, not a copy, along with position. Neither is checked here,
     * so a null list or a position outside 0 to size minus one reaches the views as is.
     */
    public class ShowDrafts extends r.d.a.o.b {

        public final List<Post> posts;
        public final int position;

        public ShowDrafts(List<Post> posts, int position) {
            // Uses r.d.a.o.d.c like RemoveItem and NavigateToLogin; the loading and error commands
            // use r.d.a.o.d.a.
            super("showDrafts", r.d.a.o.d.c.class);
            this.posts = posts;
            this.position = position;
        }

        @Override
        public void a(r.d.a.i view) {
            ((DraftsView) view).showDrafts(posts, position);
        }
    }

    @Override
    public void showDrafts(List<Post> posts, int position) {
        ShowDrafts command = new ShowDrafts(posts, position);
        g.a(command).a(g.a_5, command);

        if (x()) {
            return;
        }

        for (DraftsView view : h) {
            view.showDrafts(posts, position);
        }

        // Runs only after every view has taken the drafts list.
        g.a(command).b(g.a_5, command);
    }
}
