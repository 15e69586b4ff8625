/*
 * Holds the app settings reply, whose single required field is the rewards settings object.
 */
package com.valravel.data.model.response.settings

import com.valravel.data.model.response.settings.rewards.RewardsSettingsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSettingsResponse(
    val rewards: RewardsSettingsResponse,
)
