package com.valravel.domain.model.settings.rewards

import java.io.Serializable

/**
 * Every invite field is non-null, so an invite always carries all five texts.
 */
data class RewardsInvite(
    @JvmField val generalText: String,
    @JvmField val shortText: String,
    @JvmField val linkLearnMore: String,
    @JvmField val inviteInfoText: String,
    @JvmField val inviteLink: String,
) : Serializable
