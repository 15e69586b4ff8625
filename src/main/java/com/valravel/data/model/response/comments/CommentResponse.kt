/*
 * Declares the immutable shape of one comment as read from JSON, mapping snake_case keys onto
 * camelCase properties, with an optional reply_to that holds another comment of the same shape so
 * that replies can nest.
 */
package com.valravel.data.model.response.comments

import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.base.BaseItemResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommentResponse(
    @JvmField val id: Int,
    @JvmField val body: String,
    @field:Json(name = "created_at") val createAt: String,
    @JvmField val author: AuthorResponse,
    @JvmField val rating: Int,
    @field:Json(name = "has_like") val hasLike: Boolean,
    @field:Json(name = "has_dislike") val hasDislike: Boolean,
    @field:Json(name = "can_remove") val canRemove: Boolean,
    @field:Json(name = "can_update") val canUpdate: Boolean,
    @field:Json(name = "count_replies") val repliesCount: Int,
    @field:Json(name = "reply_to") val replyTo: CommentResponse?
): BaseItemResponse
