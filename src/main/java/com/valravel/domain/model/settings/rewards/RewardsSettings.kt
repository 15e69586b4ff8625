package com.valravel.domain.model.settings.rewards

import com.valravel.domain.model.settings.InAppNotification
import java.io.Serializable

/**
 * Both buttons are always present; invite and notification may each be absent.
 */
data class RewardsSettings(
    @JvmField val buttonHow: ButtonInfo,
    @JvmField val buttonRedeem: ButtonInfo,
    @JvmField val invite: RewardsInvite?,
    @JvmField val notification: InAppNotification?
) : Serializable {
}
