/*
 * Models one in-app notification; the dates stay raw strings, and snake_case JSON keys map to
 * camelCase properties through Json names.
 */
package com.valravel.data.model.response.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppNotificationResponse(
    val text: String,
    @Json(name = "start_date") val startDate: String,
    @Json(name = "end_date") val endDate: String,
    val link: String,
    val type: String,
    @Json(name = "is_promotional") val isPromotional: Boolean,
)
