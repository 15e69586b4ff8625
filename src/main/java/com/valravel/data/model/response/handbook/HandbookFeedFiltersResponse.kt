/*
 * Holds the handbook feed's filter options: a required list of filter types and an optional list
 * of categories.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandbookFeedFiltersResponse(
    @JvmField val types: List<HandbookFilterTypeResponse>,
    @JvmField val categories: List<HandbookCategoryResponse>?,
)
