/*
 * Implements MediaView by wrapping each call in a command object that keeps the call's arguments
 * and can repeat the call on a view through its a method. Every overriding method runs the same
 * steps in order. It constructs the command and hands it to g.a(command).a(g.a_5, command). It
 * stops if x() is true. Otherwise it calls the same method on each MediaView in h, then hands the
 * command to g.a(command).b(g.a_5, command). Each command class gives its own method name and one
 * of r.d.a.o.d.a, b or c as a class to the r.d.a.o.b constructor.
 */
package app.media.view;

import android.graphics.drawable.Drawable;

import com.valravel.domain.model.media.Media;

import java.io.File;
import java.util.List;

/**
 * Records each view command and forwards it to the attached views.
 *
 * @see MediaView
 */
public class MediaViewProxy extends r.d.a.o.a<MediaView> implements MediaView {

    @Override
    public void showToolbar() {
        // Because x() is tested after the first g call, a true result still leaves that call made
        // but skips both the forwarding to views and the b call. If h is empty and x() is false,
        // only the two g calls take effect.
        ShowToolbarCommand command = new ShowToolbarCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.showToolbar();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showMediaGallery(List<Media> media, int position) {
        // media and position go into the command unchanged. position is not range-checked against
        // the list here, so a value such as 5 for a three-item list reaches the command and every
        // view as is.
        ShowMediaGalleryCommand command = new ShowMediaGalleryCommand(media, position); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.showMediaGallery(media, position);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.hideLoading();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.navigateUp();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.showUnknownError();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void shareImage(File file) {
        ShareImageCommand command = new ShareImageCommand(file); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.shareImage(file);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.showError(message);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.showNotFoundError();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.navigateToLogin();
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hideToolbar(boolean toolbarHidden) {
        // The boolean is forwarded unchanged: passing true gives each view and the
        // HideToolbarCommand the value true.
        HideToolbarCommand command = new HideToolbarCommand(toolbarHidden); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.hideToolbar(toolbarHidden);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void saveImage(Drawable image, String title, String subtitle, String url) {
        // All four arguments are captured before any view runs, so the command holds the same
        // Drawable instance the views receive, not a copy.
        SaveImageCommand command = new SaveImageCommand(image, title, subtitle, url); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.saveImage(image, title, subtitle, url);
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(); g.a(command).a(g.a_5, command); if (x()) return;
        for (MediaView view : h) view.showNetworkError();
        g.a(command).b(g.a_5, command);
    }

    /**
     * Uses r.d.a.o.d.a.class, like the error commands and HideToolbarCommand. ShareImageCommand,
     * SaveImageCommand and both navigation commands use r.d.a.o.d.c.class, and only
     * ShowMediaGalleryCommand uses r.d.a.o.d.b.class.
     */
    public class ShowToolbarCommand extends r.d.a.o.b {
        public ShowToolbarCommand() { super("showToolbar", r.d.a.o.d.a.class); }

        /**
         * The cast throws ClassCastException when the given view is not a MediaView.
         */
        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).showToolbar();
        }
    }

    public class ShowMediaGalleryCommand extends r.d.a.o.b {
        /**
         * Both fields are final and set once in the constructor, and the list is the caller's
         * reference, not a copy.
         */
        public final List<Media> media;public final int position;

        public ShowMediaGalleryCommand(List<Media> media, int position) {
            super("showMediaGallery", r.d.a.o.d.b.class);
            this.media = media;
            this.position = position;
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).showMediaGallery(media, position);
        }
    }

    /**
     * Passes r.d.a.o.d.a.class, whereas the HideLoadingCommand in InteractionViewProxy passes
     * r.d.a.o.d.c.class for the same method name.
     */
    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() { super("hideLoading", r.d.a.o.d.a.class); }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).hideLoading();
        }
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() { super("navigateUp", r.d.a.o.d.c.class); }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).navigateUp();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() { super("showUnknownError", r.d.a.o.d.a.class); }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).showUnknownError();
        }
    }

    public class ShareImageCommand extends r.d.a.o.b {
        /**
         * Keeps the File reference given to shareImage, and nothing here checks that the file
         * exists before a passes it on.
         */
        public final File file;

        public ShareImageCommand(File file) {
            super("shareImage", r.d.a.o.d.c.class);
            this.file = file;
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).shareImage(file);
        }
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).showError(message);
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() { super("showNotFoundError", r.d.a.o.d.a.class); }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).showNotFoundError();
        }
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() { super("navigateToLogin", r.d.a.o.d.c.class); }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).navigateToLogin();
        }
    }

    public class HideToolbarCommand extends r.d.a.o.b {
        /**
         * Carries the flag given to hideToolbar, and a repeats it exactly, so a command built with
         * false calls hideToolbar(false).
         */
        public final boolean toolbarHidden;

        public HideToolbarCommand(boolean toolbarHidden) {
            super("hideToolbar", r.d.a.o.d.a.class);
            this.toolbarHidden = toolbarHidden;
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).hideToolbar(toolbarHidden);
        }
    }

    public class SaveImageCommand extends r.d.a.o.b {
        public final Drawable image;public final String title;public final String subtitle;public final String url;

        public SaveImageCommand(Drawable image, String title, String subtitle, String url) {
            super("saveImage", r.d.a.o.d.c.class);
            this.image = image;
            this.title = title;
            this.subtitle = subtitle;
            this.url = url;
        }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).saveImage(image, title, subtitle, url);
        }
    }

    /**
     * Like every command here, this is an inner class, so each instance also holds a reference to
     * the enclosing MediaViewProxy.
     */
    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() { super("showNetworkError", r.d.a.o.d.a.class); }

        @Override
        public void a(r.d.a.i view) {
            ((MediaView)view).showNetworkError();
        }
    }

}
