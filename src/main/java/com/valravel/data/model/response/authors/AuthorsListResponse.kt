package com.valravel.data.model.response.authors

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five fields are required, so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AuthorsListResponse(

    val items: List<AuthorResponse>,

    @Json(name = "current_page")
    val currentPage: Int,

    @Json(name = "last_page")
    val lastPage: Int,

    val total: Int,

    val count: Int

) : BaseListResponse
