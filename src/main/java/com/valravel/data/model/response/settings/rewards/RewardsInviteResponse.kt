/*
 * Holds the invite part of the rewards settings payload as five required strings, read from
 * snake_case JSON keys; the key button_text fills shortText.
 */
package com.valravel.data.model.response.settings.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsInviteResponse(
    @Json(name = "general_text")
    val generalText: String,
    @Json(name = "button_text")
    val shortText: String,
    @Json(name = "link_learn_more")
    val linkLearnMore: String,
    @Json(name = "invite_code_info")
    val inviteInfoText: String,
    @Json(name = "invite_link")
    val inviteLink: String
)
