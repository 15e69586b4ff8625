/*
 * Gallery block holding a list of integers and its order, tagged "gallery".
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryBlockRequest(
    val gallery: List<Int>,
    val order: Int
) : BlockRequest("gallery")
