/*
 * Holds one page of authors read from JSON: the list of items, the current and last page numbers
 * taken from snake_case keys, plus total and count.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorsListResponse(

    @JvmField val items: List<AuthorResponse>,

    @JvmField @Json(name = "current_page")
    val currentPage: Int,

    @JvmField @Json(name = "last_page")
    val lastPage: Int,

    @JvmField val total: Int,

    @JvmField val count: Int

) : BaseListResponse
