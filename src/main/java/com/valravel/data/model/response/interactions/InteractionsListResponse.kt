/*
 * Holds one page of interactions decoded from JSON: the items plus the counters current_page,
 * last_page, total and count, exposed as a BaseListResponse.
 */
package com.valravel.data.model.response.interactions

import com.valravel.data.model.response.base.BaseListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InteractionsListResponse(
    @JvmField val items: List<InteractionResponse>,
    @JvmField @Json(name = "current_page")
    val currentPage: Int,
    @JvmField @Json(name = "last_page")
    val lastPage: Int,
    @JvmField val total: Int,
    @JvmField val count: Int
) : BaseListResponse
