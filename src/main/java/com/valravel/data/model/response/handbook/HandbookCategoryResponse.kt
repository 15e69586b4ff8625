/*
 * Describes one handbook category. Slug, name and target are required strings, while description
 * and the require_series flag may be absent or null.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandbookCategoryResponse(
    @JvmField val slug: String,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val target: String,
    @field:Json(name = "require_series")
    @JvmField val requireSeries: Boolean?,
)
