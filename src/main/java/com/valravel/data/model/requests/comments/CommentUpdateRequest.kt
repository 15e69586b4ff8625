/*
 * Body of a comment edit: only the new text, sent as body.
 */
package com.valravel.data.model.requests.comments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentUpdateRequest(
    @Json(name = "body") val text: String
)
