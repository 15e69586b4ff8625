package com.valravel.data.model.response.media

import com.squareup.moshi.JsonClass

/**
 * Either list may be absent or null, which the mapper keeps distinct from an empty list.
 */
@JsonClass(generateAdapter = true)
data class GalleryResponse(
    @JvmField val media: List<MediaResponse>?,
    @JvmField val audios: List<AudioResponse>?
)
