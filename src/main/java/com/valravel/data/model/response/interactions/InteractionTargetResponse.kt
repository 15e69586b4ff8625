/*
 * Holds an interaction's target: a required slug, an optional link read from JSON key target_link,
 * and optional media.
 */
package com.valravel.data.model.response.interactions

import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InteractionTargetResponse(
    @JvmField val slug: String,
    @JvmField @Json(name = "target_link")
    val link: String?,
    @JvmField val media: MediaResponse?
)
