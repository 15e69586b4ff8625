/*
 * Implements RideView in the same sequence used for the posts list: each method builds a command
 * holding its arguments, passes it with this.g.a_5 to this.g.a(command).a, returns if this.x() is
 * true, otherwise calls the same method on each RideView in this.h and then passes the command to
 * this.g.a(command).b. Each nested command calls its RideView method on a cast r.d.a.i argument,
 * reusing the stored arguments. The three ride- and notification-carrying methods sit beside the
 * six inherited navigation and error methods.
 */
package app.rides.current;

import com.valravel.domain.model.settings.InAppNotification;
import com.valravel.domain.model.users.UserCurrentRide;

/**
 * Forwards each call to the attached views and records it as a command so it can be replayed on re-attach.
 */
public class RideViewState extends r.d.a.o.a<app.rides.current.RideView> implements app.rides.current.RideView {

    @Override
    public void updateRewardsNotification(final InAppNotification notification) {
        // The notification reference goes unchanged into the command and to each view, null
        // included.
        app.rides.current.RideViewState.UpdateRewardsNotificationCommand command = new app.rides.current.RideViewState.UpdateRewardsNotificationCommand(notification);
        // Runs before the this.x() check, so it happens even when the loop below is skipped.
        this.g.a(command).a(this.g.a_5, command);
        // A true result ends the call with no view called and no closing b call.
        if (this.x()) {
            return;
        }
        for (app.rides.current.RideView v : this.h) {
            v.updateRewardsNotification(notification);
        }
        // Skipped if a view throws in the loop, since the exception leaves the method first.
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void updateUserCurrentRide(final UserCurrentRide ride) {
        // updateUserCurrentRide and showCreateLogbookFragment both take a UserCurrentRide but
        // build different command types with different tokens.
        app.rides.current.RideViewState.UpdateUserCurrentRideCommand command = new app.rides.current.RideViewState.UpdateUserCurrentRideCommand(ride);
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.rides.current.RideView v : this.h) {
            v.updateUserCurrentRide(ride);
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void navigateUp() {
        app.rides.current.RideViewState.NavigateUpCommand command = new app.rides.current.RideViewState.NavigateUpCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.rides.current.RideView v : this.h) {
            v.navigateUp();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showUnknownError() {
        app.rides.current.RideViewState.ShowUnknownErrorCommand command = new app.rides.current.RideViewState.ShowUnknownErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.rides.current.RideView v : this.h) {
            v.showUnknownError();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showError(final String message) {
        app.rides.current.RideViewState.ShowErrorCommand command = new app.rides.current.RideViewState.ShowErrorCommand(message);
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.rides.current.RideView v : this.h) {
            v.showError(message);
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showNotFoundError() {
        app.rides.current.RideViewState.ShowNotFoundErrorCommand command = new app.rides.current.RideViewState.ShowNotFoundErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.rides.current.RideView v : this.h) {
            v.showNotFoundError();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void navigateToLogin() {
        app.rides.current.RideViewState.NavigateToLoginCommand command = new app.rides.current.RideViewState.NavigateToLoginCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.rides.current.RideView v : this.h) {
            v.navigateToLogin();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showCreateLogbookFragment(final UserCurrentRide ride) {
        app.rides.current.RideViewState.ShowCreateLogbookFragmentCommand command = new app.rides.current.RideViewState.ShowCreateLogbookFragmentCommand(ride);
        // Same order as the other methods; the ride reference is stored as given in the command's
        // final field.
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.rides.current.RideView v : this.h) {
            v.showCreateLogbookFragment(ride);
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    @Override
    public void showNetworkError() {
        app.rides.current.RideViewState.ShowNetworkErrorCommand command = new app.rides.current.RideViewState.ShowNetworkErrorCommand();
        this.g.a(command).a(this.g.a_5, command);
        if (this.x()) {
            return;
        }
        for (app.rides.current.RideView v : this.h) {
            v.showNetworkError();
        }
        this.g.a(command).b(this.g.a_5, command);
    }

    /**
     * Non-static inner class, so every instance holds a reference to its RideViewState; only
     * navigateToLogin creates one.
     */
    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            // r.d.a.o.d.c here is shared only with NavigateUpCommand and
            // ShowCreateLogbookFragmentCommand in this class.
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        /**
         * Casting to RideView means an r.d.a.i of another type throws ClassCastException.
         */
        @Override
        public void a(r.d.a.i viewState) {
            ((app.rides.current.RideView) viewState).navigateToLogin();
        }
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.rides.current.RideView) viewState).navigateUp();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            // r.d.a.o.d.a is used by the four error commands and both update commands, six in all.
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.rides.current.RideView) viewState).showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.rides.current.RideView) viewState).showNetworkError();
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.rides.current.RideView) viewState).showNotFoundError();
        }
    }

    public class ShowErrorCommand extends r.d.a.o.b {
        /**
         * Read only by a, so each run repeats the message given to showError.
         */
        public final String message;

        public ShowErrorCommand(final String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.rides.current.RideView) viewState).showError(this.message);
        }
    }

    public class UpdateRewardsNotificationCommand extends r.d.a.o.b {
        /**
         * Holds the notification from updateRewardsNotification; every run passes this same
         * reference.
         */
        public final InAppNotification notification;

        public UpdateRewardsNotificationCommand(final InAppNotification notification) {
            super("updateRewardsNotification", r.d.a.o.d.a.class);
            this.notification = notification;
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.rides.current.RideView) viewState).updateRewardsNotification(this.notification);
        }
    }

    public class ShowCreateLogbookFragmentCommand extends r.d.a.o.b {
        /**
         * Same ride reference that showCreateLogbookFragment received.
         */
        public final UserCurrentRide ride;

        public ShowCreateLogbookFragmentCommand(final UserCurrentRide ride) {
            // Unlike UpdateUserCurrentRideCommand, this ride-carrying command passes r.d.a.o.d.c.
            super("showCreateLogbookFragment", r.d.a.o.d.c.class);
            this.ride = ride;
        }

        @Override
        public void a(r.d.a.i viewState) {
            ((app.rides.current.RideView) viewState).showCreateLogbookFragment(this.ride);
        }
    }

    public class UpdateUserCurrentRideCommand extends r.d.a.o.b {
        public final UserCurrentRide ride;

        public UpdateUserCurrentRideCommand(final UserCurrentRide ride) {
            // Uses r.d.a.o.d.a, the token also passed by UpdateRewardsNotificationCommand.
            super("updateUserCurrentRide", r.d.a.o.d.a.class);
            this.ride = ride;
        }

        /**
         * Passes the stored ride to updateUserCurrentRide on each run.
         */
        @Override
        public void a(r.d.a.i viewState) {
            ((app.rides.current.RideView) viewState).updateUserCurrentRide(this.ride);
        }
    }
}
