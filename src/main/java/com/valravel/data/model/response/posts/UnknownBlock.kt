/*
 * Placeholder block with no fields, carrying only the UNKNOWN content type.
 */
package com.valravel.data.model.response.posts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnknownBlock : PostContentResponse(PostContentType.UNKNOWN)
