/*
 * Holds one page of a comment listing: the comments themselves, the current and last page numbers,
 * and the total and count figures, all required.
 */
package com.valravel.data.model.response.comments

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommentsListResponse(
    @JvmField val items: List<CommentResponse>,
    @field:Json(name = "current_page") val currentPage: Int,
    @field:Json(name = "last_page") val lastPage: Int,
    @JvmField val total: Int,
    @JvmField val count: Int
): BaseListResponse
