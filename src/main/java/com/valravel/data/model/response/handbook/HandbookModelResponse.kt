package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

/**
 * make points back to HandbookMakeResponse, whose models list nests these objects again.
 */
@JsonClass(generateAdapter = true)
data class HandbookModelResponse(
    val name: String,
    val slug: String,
    val make: HandbookMakeResponse?,
    val type: String,
    val generations: List<HandbookGenerationResponse>?
)
