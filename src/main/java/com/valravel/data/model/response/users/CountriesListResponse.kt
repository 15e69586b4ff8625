/*
 * Holds one page of countries decoded from JSON, with the page number, last page, total and count
 * read from snake_case or same-named keys.
 */
package com.valravel.data.model.response.users

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesListResponse(
    @JvmField val items: List<CountryResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    @JvmField val total: Int,
    @JvmField val count: Int
) : BaseListResponse
