package com.valravel.data.model.response.posts

import com.valravel.data.model.response.media.GalleryResponse
import com.squareup.moshi.JsonClass

/**
 * GALLERY is fixed by this class and is never read from JSON.
 */
@JsonClass(generateAdapter = true)
data class GalleryContentResponse(
    val id : Int,
    val order: Int,
    val gallery : GalleryResponse
) : PostContentResponse(PostContentType.GALLERY)
