/*
 * Moshi model for one page of posts: the items plus paging counters, with current_page and
 * last_page mapped to camel-case properties.
 */
package com.valravel.data.model.response.posts

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostsListResponse(
    @JvmField val items: List<PostResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    @JvmField val total: Int,
    @JvmField val count: Int
) : BaseListResponse
