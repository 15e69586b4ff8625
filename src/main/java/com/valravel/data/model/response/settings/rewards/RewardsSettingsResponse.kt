package com.valravel.data.model.response.settings.rewards

import com.valravel.data.model.response.common.ButtonInfoResponse
import com.valravel.data.model.response.settings.InAppNotificationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsSettingsResponse(
    @Json(name = "link_how")
    @JvmField val btnHow: ButtonInfoResponse,
    @Json(name = "link_redeem")
    @JvmField val btnRedeem: ButtonInfoResponse,
    @JvmField val invite: RewardsInviteResponse?,
    @JvmField val notification: InAppNotificationResponse?
)
