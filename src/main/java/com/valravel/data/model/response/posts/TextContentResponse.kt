/*
 * Text block of a post, tagged TEXT through its superclass constructor.
 */
package com.valravel.data.model.response.posts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextContentResponse(val id: Int, val order: Int, val text: String) : PostContentResponse(
    PostContentType.TEXT
)
