/*
 * Holds the list of handbook categories parsed from a JSON object's items array.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HandbookCategoriesListResponse(
    val items: List<HandbookCategoryResponse>
)
