/*
 * Describes a generation entry: an integer id, a name and an optional year.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandbookGenerationResponse(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val year: Int?,
)
