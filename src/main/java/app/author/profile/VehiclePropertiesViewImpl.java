/*
 * Implements VehiclePropertiesView by creating a command object for each of its eleven overridden
 * calls and passing the call on to the VehiclePropertiesView elements of h. The steps in each
 * public method never change order: construct the command, call g.a(command).a(g.a_5, command),
 * return if x() is true, call the same method on each element of h, then call
 * g.a(command).b(g.a_5, command). Each nested command class saves the call's arguments in final
 * fields and gives its super constructor a name string and a class token. Calling its a(r.d.a.i)
 * method performs the original call on the view supplied.
 */
package app.author.profile;

import com.valravel.domain.model.handbook.VehicleProperty;

import java.util.List;

// Records each view command in the command state and passes it on to every attached view.
public class VehiclePropertiesViewImpl extends r.d.a.o.a<VehiclePropertiesView> implements VehiclePropertiesView {

    /**
     * The shape shared by every method here: one command object, used by a g call before the loop
     * and a matching g call after it.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // Comes before the x() check, so it is made whether or not any view is reached.
        g.a(command).a(g.a_5, command);
        // If x() returns true nothing more happens: no view in h is called and the b call at the
        // end is never made.
        if (x()) return;
        // Calls go out in h's iteration order; for an empty h the loop body never runs and only
        // the two g calls occur.
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.showLoading();
        }
        // Only reached after every view in the loop returns normally; an exception from one skips
        // it.
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.hideLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.navigateUp();
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Hiding and showing pagination loading are separate command classes, with a new command
     * created on each call.
     */
    @Override
    public void hidePaginationLoading() {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.hidePaginationLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.showUnknownError();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.showPaginationLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * The message goes unchecked into the command and to each view, so a null message is passed
     * along unchanged.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.showError(message);
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.showNotFoundError();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.navigateToLogin();
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Because the command keeps the caller's list reference rather than a copy, later edits to
     * that list are visible when the command's a method runs.
     */
    @Override
    public void setItems(List<? extends VehicleProperty> items) {
        UpdateSelectionItemsCommand command = new UpdateSelectionItemsCommand(items);
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.setItems(items);
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        g.a(command).a(g.a_5, command);
        if (x()) return;
        for (VehiclePropertiesView vehiclePropertiesView : h) {
            vehiclePropertiesView.showNetworkError();
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Holds the setItems list under the name "updateSelectionItems", not the method name, and
     * passes r.d.a.o.d.a.class, the same token the error commands use.
     */
    public class UpdateSelectionItemsCommand extends r.d.a.o.b {
        public final List<? extends VehicleProperty> items;

        public UpdateSelectionItemsCommand(List<? extends VehicleProperty> items) {
            super("updateSelectionItems", r.d.a.o.d.a.class);
            this.items = items;
        }

        /**
         * The cast to VehiclePropertiesView means any other r.d.a.i implementation passed here
         * throws ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).setItems(items);
        }
    }

    /**
     * The loading, pagination and navigation commands give super r.d.a.o.d.c.class, whereas the
     * items and error commands give r.d.a.o.d.a.class.
     */
    public class ShowLoadingCommand extends r.d.a.o.b {

        public ShowLoadingCommand() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).showLoading();
        }
    }

    public class HideLoadingCommand extends r.d.a.o.b {

        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).hideLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends r.d.a.o.b {

        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).showPaginationLoading();
        }
    }

    public class HidePaginationLoadingCommand extends r.d.a.o.b {

        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).hidePaginationLoading();
        }
    }

    /**
     * The message is held in a final field so a later call of a gives each view exactly the text
     * passed to showError.
     */
    public class ShowErrorCommand extends r.d.a.o.b {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).showError(message);
        }
    }

    public class NavigateUpCommand extends r.d.a.o.b {

        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).navigateUp();
        }
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {

        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).navigateToLogin();
        }
    }

    /**
     * Carries no fields and passes r.d.a.o.d.a.class, like the network and unknown error commands.
     */
    public class ShowNotFoundErrorCommand extends r.d.a.o.b {

        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).showNotFoundError();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {

        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).showNetworkError();
        }
    }

    /**
     * As a non-static inner class, like every command in this class, each instance holds a
     * reference to its enclosing VehiclePropertiesViewImpl.
     */
    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((VehiclePropertiesView)view).showUnknownError();
        }
    }
}
