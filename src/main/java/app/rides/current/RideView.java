/*
 * Extends NavigableErrorView with three calls that hand the view a rewards notification or the
 * user's current ride.
 */
package app.rides.current;

import com.valravel.domain.model.settings.InAppNotification;
import com.valravel.domain.model.users.UserCurrentRide;

import app.base.view.NavigableErrorView;

public interface RideView extends NavigableErrorView {
    void updateRewardsNotification(InAppNotification notification);

    void updateUserCurrentRide(UserCurrentRide ride);

    void showCreateLogbookFragment(UserCurrentRide ride);
}
