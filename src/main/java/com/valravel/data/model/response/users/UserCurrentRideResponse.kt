/*
 * Holds a required is_notification_on flag plus optional make and model handbook entries, and
 * implements Java Serializable.
 */
package com.valravel.data.model.response.users

import com.valravel.data.model.response.handbook.HandbookMakeResponse
import com.valravel.data.model.response.handbook.HandbookModelResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserCurrentRideResponse(
    @Json(name = "is_notification_on") val isNotificationOn: Boolean,
    @JvmField val make: HandbookMakeResponse?,
    @JvmField val model: HandbookModelResponse?
) : Serializable
