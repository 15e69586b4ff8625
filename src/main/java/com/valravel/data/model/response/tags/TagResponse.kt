/*
 * Holds one tag decoded from JSON: its id, its name, and a post count read from the count_posts
 * key.
 */
package com.valravel.data.model.response.tags

import com.valravel.data.model.response.base.BaseItemResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagResponse(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField @Json(name = "count_posts")
    val postsCount: Int
) : BaseItemResponse
