/*
 * Declares the calls NotificationNavigationDispatcher forwards: starting the main activity and
 * navigating up.
 */
package navigation;

import com.valravel.data.fcm.model.NotificationData;

import app.base.view.NavigableErrorView;

public interface NotificationNavigationView extends NavigableErrorView {

  void startMainActivity(boolean hasFollowings, NotificationData notificationData);

  @Override
  void navigateUp();
}
