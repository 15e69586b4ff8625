package com.valravel.data.model.requests.comments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A new comment; parentId is null for a top-level comment, authorName is the slug it is posted as.
 */
@JsonClass(generateAdapter = true)
data class CommentRequest(
    @Json(name = "body") val text: String,
    @Json(name = "reply_to") val parentId: Int?,
    @Json(name = "author") val authorName: String
)
