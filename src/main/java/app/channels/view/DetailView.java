/*
 * Adds channel-removed and assigned-user-count callbacks to the inherited navigable error view.
 */
package app.channels.view;

import app.base.view.NavigableErrorView;

public interface DetailView extends NavigableErrorView {
    void onChannelRemoved();
    void showAssignedUsers(int count);
}
