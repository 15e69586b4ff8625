/*
 * A CTA notification payload carrying the required strings make and model.
 */
package com.valravel.data.fcm.model

import com.valravel.data.fcm.enums.NotificationDataType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CtaData(
    val make: String,
    val model: String,
) : NotificationData(
    type = NotificationDataType.CTA,
)
