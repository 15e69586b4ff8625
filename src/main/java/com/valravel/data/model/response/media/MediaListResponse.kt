package com.valravel.data.model.response.media

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Paging envelope around media items; every field is required.
 */
@JsonClass(generateAdapter = true)
data class MediaListResponse(
    val items: List<MediaResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int
) : BaseListResponse
