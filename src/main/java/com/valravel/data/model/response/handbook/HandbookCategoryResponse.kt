package com.valravel.data.model.response.handbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * slug, name and target are required; description and requireSeries may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class HandbookCategoryResponse(
    val slug: String,
    val name: String,
    val description: String?,
    val target: String,
    @field:Json(name = "require_series")
    val requireSeries: Boolean?,
)
