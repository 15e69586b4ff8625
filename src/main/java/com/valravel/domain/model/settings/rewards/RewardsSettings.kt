/*
 * Gathers the rewards section's two buttons with an invite and a notification, either of which may
 * be absent.
 */
package com.valravel.domain.model.settings.rewards

import com.valravel.domain.model.settings.InAppNotification
import java.io.Serializable

data class RewardsSettings(
    val buttonHow: ButtonInfo,
    val buttonRedeem: ButtonInfo,
    val invite: RewardsInvite?,
    val notification: InAppNotification?
) : Serializable {
}
