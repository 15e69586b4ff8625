/*
 * Post content item holding an id, order and GalleryResponse, fixed to the GALLERY content type.
 */
package com.valravel.data.model.response.posts

import com.valravel.data.model.response.media.GalleryResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryContentResponse(
    @JvmField val id : Int,
    @JvmField val order: Int,
    @JvmField val gallery : GalleryResponse
) : PostContentResponse(PostContentType.GALLERY)
