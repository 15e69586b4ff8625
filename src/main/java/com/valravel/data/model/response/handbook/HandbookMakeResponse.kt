package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

/**
 * The adapter is generated. models may be absent, but name and slug may not.
 */
@JsonClass(generateAdapter = true)
data class HandbookMakeResponse(
    val name: String,
    val slug: String,
    val models: List<HandbookModelResponse>?
)
