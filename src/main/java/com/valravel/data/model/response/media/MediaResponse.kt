package com.valravel.data.model.response.media

import com.valravel.data.api.utils.adapters.NullToDefaultInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * link, width and height are required; a null id reads as -1, an absent one keeps the default.
 */
@JsonClass(generateAdapter = true)
data class MediaResponse(
    @JvmField @NullToDefaultInt val id: Int = -1,
    @JvmField @Json(name = "mime_type") val mimeType: String?,
    @JvmField val type: String?,
    @JvmField val link: String,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField @Json(name = "link_thumbnail_big") val thumbnailBig: String?,
    @JvmField @Json(name = "link_thumbnail_medium") val thumbnailMedium: String?,
    @JvmField @Json(name = "link_thumbnail_small") val thumbnailSmall: String?,
    @JvmField val size: Long?
)
