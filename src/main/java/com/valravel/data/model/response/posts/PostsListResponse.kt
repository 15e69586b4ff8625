package com.valravel.data.model.response.posts

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * current_page and last_page map from snake_case keys, and every field is required.
 */
@JsonClass(generateAdapter = true)
data class PostsListResponse(
    val items: List<PostResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int
) : BaseListResponse
