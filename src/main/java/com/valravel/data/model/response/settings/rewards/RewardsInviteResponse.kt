package com.valravel.data.model.response.settings.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five keys are required and non-null. The "button_text" key fills shortText.
 */
@JsonClass(generateAdapter = true)
data class RewardsInviteResponse(
    @Json(name = "general_text")
    @JvmField val generalText: String,
    @Json(name = "button_text")
    @JvmField val shortText: String,
    @Json(name = "link_learn_more")
    @JvmField val linkLearnMore: String,
    @Json(name = "invite_code_info")
    @JvmField val inviteInfoText: String,
    @Json(name = "invite_link")
    @JvmField val inviteLink: String
)
