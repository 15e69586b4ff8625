/*
 * Describes the rewards settings payload. The link_how and link_redeem buttons are required, while
 * the invite part and the in-app notification may be missing or null.
 */
package com.valravel.data.model.response.settings.rewards

import com.valravel.data.model.response.common.ButtonInfoResponse
import com.valravel.data.model.response.settings.InAppNotificationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsSettingsResponse(
    @Json(name = "link_how")
    val btnHow: ButtonInfoResponse,
    @Json(name = "link_redeem")
    val btnRedeem: ButtonInfoResponse,
    val invite: RewardsInviteResponse?,
    val notification: InAppNotificationResponse?
)
