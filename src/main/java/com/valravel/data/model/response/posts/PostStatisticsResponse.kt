package com.valravel.data.model.response.posts

import com.squareup.moshi.JsonClass

/**
 * All seven counts are required non-null Ints. The adapter rejects a field that is absent or null.
 */
@JsonClass(generateAdapter = true)
data class PostStatisticsResponse(
    val views: Int,
    val likes: Int,
    val dislikes: Int,
    val rating: Int,
    val reposts: Int,
    val tags: Int,
    val comments: Int
)
