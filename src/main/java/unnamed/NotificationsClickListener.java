/*
 * Sends clicks on a NotificationsWidget to an action chosen by kind. Kind 0 cancels the current
 * ride through the presenter, and 1 handles the call-to-action notification. Kind 2 only checks
 * that the presenter is non-null, and 3 cancels the rewards notification if there is one.
 */
package unnamed;

import android.view.View;

import com.valravel.domain.model.settings.InAppNotification;
import com.valravel.motority.presentation.presenters.widgets.NotificationsPresenter;
import com.valravel.motority.ui.views.NotificationsWidget;

public final class NotificationsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        throw null;
                    }
                    NotificationsPresenter presenter = ((NotificationsWidget) owner).getPresenter();
                    InAppNotification rewardsNotification = presenter.getRewardsNotification();
                    // With no rewards notification the click is ignored. Otherwise the
                    // notification read here is the one passed to cancel.
                    if (rewardsNotification != null) {
                        presenter.cancelRewardsNotification(rewardsNotification);
                    }
                    return;
                }
                if (((NotificationsWidget) owner).getPresenter() == null) {
                    throw null;
                }
                return;
            }
            ((NotificationsWidget) owner).onCtaNotificationClicked();
            return;
        }
        NotificationsPresenter presenter = ((NotificationsWidget) owner).getPresenter();
        // A null presenter throws a NullPointerException instead of cancelling the ride.
        if (presenter == null) {
            throw null;
        }
        presenter.onCurrentRideCancel();
    }

    public NotificationsClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
