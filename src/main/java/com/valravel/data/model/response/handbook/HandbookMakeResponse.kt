/*
 * Holds a make's name and slug plus an optional model list, serialised by Moshi.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandbookMakeResponse(
    @JvmField val name: String,
    @JvmField val slug: String,
    @JvmField val models: List<HandbookModelResponse>?
)
