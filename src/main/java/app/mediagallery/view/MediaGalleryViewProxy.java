/*
 * Routes each MediaGalleryView call, including the loading, pagination-loading, navigation and
 * error calls not declared in MediaGalleryView itself, through an inner command object before it
 * reaches the views. Each method creates its command, calls this.g.a(command).a(this.g.a_5,
 * command), and, only if x() returns false, calls the same method on every view in this.h and then
 * this.g.a(command).b(this.g.a_5, command). Arguments such as the media list, the message and the
 * click position are stored in public final fields of the command. Each of the twelve command
 * classes can repeat its call on a view through its a method, which casts that view to
 * MediaGalleryView.
 */
package app.mediagallery.view;

import com.valravel.domain.model.media.Media;

import java.util.List;

// Records every call as a command in the view state, then forwards it to the attached views.
public class MediaGalleryViewProxy extends r.d.a.o.a<MediaGalleryView> implements MediaGalleryView {
    /**
     * The parameter is named media here but items in the interface; the list is handed to each
     * view and kept in the command by the same reference, with no copy.
     */
    @Override
    public void updateMedia(List<Media> media) {
        UpdateMediaCommand command = new UpdateMediaCommand(media);
        // Runs whether or not any view is then called, because it comes before the x() check.
        this.g.a(command).a(this.g.a_5, command);
        // If x() returns true, no view in this.h is called and the .b step after the loop does not
        // run.
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.updateMedia(media);
            }
            // Runs once, after every view has been called; if a view throws, the exception leaves
            // the method before this line.
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.showLoading();
            }
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.hideLoading();
            }
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void hidePaginationLoading() {
        // The pagination pair is separate from showLoading and hideLoading: each call has its own
        // command with its own tag, so calling one pair never goes through the other pair's
        // commands.
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.hidePaginationLoading();
            }
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.showPaginationLoading();
            }
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void navigateToLogin() {
        // Navigation and error methods come from a supertype, but they go through commands in the
        // same way as updateMedia.
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.navigateToLogin();
            }
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showNetworkError() {
        MediaGalleryViewProxy.ShowNetworkErrorCommand command = new MediaGalleryViewProxy.ShowNetworkErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.showNetworkError();
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void navigateUp() {
        MediaGalleryViewProxy.NavigateUpCommand command = new MediaGalleryViewProxy.NavigateUpCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.navigateUp();
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showError(String message) {
        // The message is not checked for null or empty; it is stored as given and passed unchanged
        // to each view.
        MediaGalleryViewProxy.ShowErrorCommand command = new MediaGalleryViewProxy.ShowErrorCommand(message);
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.showError(message);
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showUnknownError() {
        MediaGalleryViewProxy.ShowUnknownErrorCommand command = new MediaGalleryViewProxy.ShowUnknownErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.showUnknownError();
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showNotFoundError() {
        MediaGalleryViewProxy.ShowNotFoundErrorCommand command = new MediaGalleryViewProxy.ShowNotFoundErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.showNotFoundError();
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void onGalleryItemClicked(List<Media> items, int position) {
        // Both the list and the position go into the command unchecked, so a position outside
        // items, such as 5 for a three-item list, reaches each view as it is.
        MediaGalleryViewProxy.OnGalleryItemClickedCommand command = new MediaGalleryViewProxy.OnGalleryItemClickedCommand(items, position);
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (MediaGalleryView view : this.h) {
                view.onGalleryItemClicked(items, position);
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    /**
     * Tag "navigateUp" with class r.d.a.o.d.c; updateMedia and the four error commands pass
     * r.d.a.o.d.a, and every other command here passes r.d.a.o.d.c.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        /**
         * The cast to MediaGalleryView throws ClassCastException for a view of another type; this
         * holds for every command's a method.
         */
        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).navigateUp();
        }
    }

    /**
     * Each command is a non-static inner class, so every instance also keeps a reference to this
     * proxy.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).showError(this.message);
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).showNotFoundError();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).showNetworkError();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).showUnknownError();
        }
    }

    /**
     * Holds the same list passed to updateMedia; since it is not copied, the a method delivers the
     * list's contents as they are when it runs.
     */
    public class UpdateMediaCommand extends r.d.a.o.b {
        public final List<Media> items;

        public UpdateMediaCommand(List<Media> items) {
            super("updateMedia", r.d.a.o.d.a.class);
            this.items = items;
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).updateMedia(this.items);
        }
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).showLoading();
        }
    }

    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).hideLoading();
        }
    }

    /**
     * Has no fields; its tag "showPaginationLoading" is what tells it apart from
     * ShowLoadingCommand, which passes the same class r.d.a.o.d.c.
     */
    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).showPaginationLoading();
        }
    }

    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).hidePaginationLoading();
        }
    }

    /**
     * Unlike UpdateMediaCommand, this passes r.d.a.o.d.c, even though it also carries the item
     * list; it stores the position alongside the list.
     */
    public class OnGalleryItemClickedCommand extends r.d.a.o.b {
        public final List<Media> items;
        public final int position;

        public OnGalleryItemClickedCommand(List<Media> items, int position) {
            super("onGalleryItemClicked", r.d.a.o.d.c.class);
            this.items = items;
            this.position = position;
        }

        /**
         * Replays the click with the stored list and position together, so the view gets the same
         * pair the original call received.
         */
        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).onGalleryItemClicked(this.items, this.position);
        }
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaGalleryView) view).navigateToLogin();
        }
    }

}
