/*
 * Holds one page of AuthorResponse items with current_page and last_page mapped from snake_case
 * keys, and total and count under their own names.
 */
package com.valravel.data.model.response.users

import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsersListResponse(
    val items: List<AuthorResponse>,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "last_page") val lastPage: Int,
    val total: Int,
    val count: Int
) : BaseListResponse
