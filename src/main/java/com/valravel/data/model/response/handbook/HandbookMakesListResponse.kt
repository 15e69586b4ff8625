/*
 * Holds one page of makes plus paging figures; @Json maps the snake_case keys to camelCase
 * properties.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandbookMakesListResponse(
    val items: List<HandbookMakeResponse>,
    @Json(name = "current_page")
    val currentPage: Int,
    @Json(name = "last_page")
    val lastPage: Int,
    val total: Int,
    val count: Int
)
