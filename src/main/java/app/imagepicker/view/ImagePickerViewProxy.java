/*
 * Implements each ImagePickerView call by wrapping it and its arguments in an inner command object
 * and passing that command to this.g around delivery to the views. Every method follows one
 * sequence: build the command, call this.g.a(command).a(this.g.a_5, command), then, only when x()
 * returns false, call the same method on each view in this.h and end with
 * this.g.a(command).b(this.g.a_5, command). The ten command classes each pass a tag string and a
 * class to the parent constructor, and each can repeat its call on a given view through its a
 * method.
 */
package app.imagepicker.view;

import android.net.Uri;

import java.util.List;

// Records every call as a command in the view state, then forwards it to the attached views.
public class ImagePickerViewProxy extends r.d.a.o.a<ImagePickerView> implements ImagePickerView {
    /**
     * The images list goes to every view and into the command by the same reference, so a change
     * one view makes to it is seen by the next view and by the command.
     */
    @Override
    public void updateImages(List<? extends Uri> images) {
        UpdateImagesCommand command = new UpdateImagesCommand(images);
        // This .a step runs before the x() check, so the command reaches this.g even when no view
        // gets the call.
        this.g.a(command).a(this.g.a_5, command);
        // When x() is true, both the loop and the closing .b step are skipped.
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.updateImages(images);
            }
            // Reached only after the loop ends normally; an exception thrown by any view skips it.
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showLoading() {
        // ShowLoadingCommand keeps no fields, so the fresh instance made on each call carries only
        // its tag and class.
        ShowLoadingCommand command = new ShowLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.showLoading();
            }
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showVerificationSent() {
        ShowVerificationSentCommand command = new ShowVerificationSentCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.showVerificationSent();
            }
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.hideLoading();
            }
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void navigateToLogin() {
        // Like navigateUp and the four error methods, this override is not declared in
        // ImagePickerView itself, yet it goes through a command the same way.
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.navigateToLogin();
            }
            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showNetworkError() {
        ImagePickerViewProxy.ShowNetworkErrorCommand command = new ImagePickerViewProxy.ShowNetworkErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.showNetworkError();
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void navigateUp() {
        ImagePickerViewProxy.NavigateUpCommand command = new ImagePickerViewProxy.NavigateUpCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.navigateUp();
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showError(String message) {
        // A null message is not checked; it is stored in the command and passed to each view
        // unchanged.
        ImagePickerViewProxy.ShowErrorCommand command = new ImagePickerViewProxy.ShowErrorCommand(message);
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.showError(message);
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showUnknownError() {
        ImagePickerViewProxy.ShowUnknownErrorCommand command = new ImagePickerViewProxy.ShowUnknownErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.showUnknownError();
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    @Override
    public void showNotFoundError() {
        ImagePickerViewProxy.ShowNotFoundErrorCommand command = new ImagePickerViewProxy.ShowNotFoundErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (!x()) {
            for (ImagePickerView view : this.h) {
                view.showNotFoundError();
            }

            this.g.a(command).b(this.g.a_5, command);
        }
    }

    /**
     * Its tag is "navigateUp" and its class is r.d.a.o.d.c; the loading, verification and both
     * navigation commands pass r.d.a.o.d.c, while updateImages and all four error commands pass
     * r.d.a.o.d.a.
     */
    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        /**
         * Casts the given view to ImagePickerView before calling it, so a view of any other type
         * makes this throw ClassCastException; every command's a method does the same.
         */
        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).navigateUp();
        }
    }

    /**
     * Keeps the list given to updateImages without copying it, so its a method passes whatever the
     * list holds at that moment.
     */
    public class UpdateImagesCommand extends r.d.a.o.b {
        public final List<? extends Uri> images;

        public UpdateImagesCommand(List<? extends Uri> images) {
            super("updateImages", r.d.a.o.d.a.class);
            this.images = images;
        }

        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).updateImages(this.images);
        }
    }

    /**
     * Its tag, "showVerificationSended", is not the method name, so any code matching commands by
     * tag must use this exact string.
     */
    public class ShowVerificationSentCommand extends r.d.a.o.b {
        public ShowVerificationSentCommand() {
            super("showVerificationSended", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).showVerificationSent();
        }
    }

    /**
     * Like every command here, it is an inner class, so each instance also holds a reference to
     * the proxy that created it.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).showError(this.message);
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).showNotFoundError();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).showNetworkError();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).showUnknownError();
        }
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).showLoading();
        }
    }

    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).hideLoading();
        }
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((ImagePickerView) view).navigateToLogin();
        }
    }
}
