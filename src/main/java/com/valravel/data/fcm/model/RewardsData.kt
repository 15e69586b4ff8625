package com.valravel.data.fcm.model

import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.JsonClass

/**
 * NOTIFICATION DATA TYPE REWARDS
 */
@JsonClass(generateAdapter = true)
class RewardsData: NotificationData(NotificationDataType.REWARDS)
