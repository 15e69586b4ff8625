/*
 * Holds one page of tags from a paged JSON list: the tags themselves, current_page and last_page
 * mapped to currentPage and lastPage, plus total and count.
 */
package com.valravel.data.model.response.tags

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsListResponse(
    @JvmField val items: List<TagResponse>,
    @JvmField @Json(name = "current_page")
    val currentPage: Int,
    @JvmField @Json(name = "last_page")
    val lastPage: Int,
    @JvmField val total: Int,
    @JvmField val count: Int
) : BaseListResponse
