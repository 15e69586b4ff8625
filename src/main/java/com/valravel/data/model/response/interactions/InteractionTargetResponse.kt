package com.valravel.data.model.response.interactions

import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only "slug" is required. "target_link" maps to link, and both link and media may be null or
 * absent.
 */
@JsonClass(generateAdapter = true)
data class InteractionTargetResponse(
    val slug: String,
    @Json(name = "target_link")
    val link: String?,
    val media: MediaResponse?
)
