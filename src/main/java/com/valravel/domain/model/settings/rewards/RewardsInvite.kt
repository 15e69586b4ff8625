/*
 * Groups the long and short invite texts, an info text, a learn-more link and the invite link.
 */
package com.valravel.domain.model.settings.rewards

import java.io.Serializable

data class RewardsInvite(
    val generalText: String,
    val shortText: String,
    val linkLearnMore: String,
    val inviteInfoText: String,
    val inviteLink: String,
) : Serializable
