/*
 * Immutable holder for seven integer counters of a post, each mapped by Moshi to a JSON key of the
 * same name.
 */
package com.valravel.data.model.response.posts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostStatisticsResponse(
    @JvmField val views: Int,
    @JvmField val likes: Int,
    @JvmField val dislikes: Int,
    @JvmField val rating: Int,
    @JvmField val reposts: Int,
    @JvmField val tags: Int,
    @JvmField val comments: Int
)
