/*
 * Adds showInviteInfo to what InviteView inherits from NavigableErrorView, where the presenter's
 * other overridden methods come from.
 */
package app.rewards.invite;

import com.valravel.domain.model.settings.rewards.RewardsInvite;

import app.base.view.NavigableErrorView;

public interface InviteView extends NavigableErrorView {
    void showInviteInfo(RewardsInvite info);
}
