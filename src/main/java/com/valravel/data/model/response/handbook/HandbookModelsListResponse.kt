/*
 * Holds one page of HandbookModelResponse items along with the paging counters current_page,
 * last_page, total and count.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandbookModelsListResponse(
    val items: List<HandbookModelResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int,
)
