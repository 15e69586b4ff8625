/*
 * Holds one explore tab as parsed by Moshi: a pagination button label, a handbook filter and a
 * list of authors, all required and non-null.
 */
package com.valravel.data.model.response.explore

import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.handbook.HandbookFilterTypeResponse
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ExploreContentModelResponse(
    @Json(name = "pagination_button_label") val paginationButtonLabel: String,
    val filter: HandbookFilterTypeResponse,
    @Json(name = "data") val data: List<AuthorResponse>
)
