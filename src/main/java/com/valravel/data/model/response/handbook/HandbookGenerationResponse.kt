package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

/**
 * Only year is nullable; id and name must always be present.
 */
@JsonClass(generateAdapter = true)
data class HandbookGenerationResponse(
    val id: Int,
    val name: String,
    val year: Int?,
)
