package com.valravel.data.model.response.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is required, as in the domain Audio.
 */
@JsonClass(generateAdapter = true)
data class AudioResponse(
    @JvmField val id: Int,
    @Json(name = "mime_type") val mimeType: String,
    @JvmField val type: String,
    @JvmField val link: String,
    @JvmField val duration: Long
)
