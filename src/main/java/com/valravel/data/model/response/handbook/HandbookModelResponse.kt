/*
 * Holds a model's name, slug and type, with an optional parent make and an optional generations
 * list.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandbookModelResponse(
    @JvmField val name: String,
    @JvmField val slug: String,
    @JvmField val make: HandbookMakeResponse?,
    @JvmField val type: String,
    @JvmField val generations: List<HandbookGenerationResponse>?
)
