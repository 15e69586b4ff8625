package com.valravel.data.model.response.common

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Paging envelope around cities; every field is required.
 */
@JsonClass(generateAdapter = true)
data class CitiesListResponse(
    val items: List<CityResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int
) : BaseListResponse
