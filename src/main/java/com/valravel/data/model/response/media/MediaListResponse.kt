package com.valravel.data.model.response.media

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Paging envelope around media items; every field is required.
 */
@JsonClass(generateAdapter = true)
data class MediaListResponse(
    @JvmField val items: List<MediaResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    @JvmField val total: Int,
    @JvmField val count: Int
) : BaseListResponse
