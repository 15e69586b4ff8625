/*
 * Holds an integer id and a name, with Moshi adapter generation requested.
 */
package com.valravel.data.model.response.channels

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesResponse(
    val id: Int,
    val name: String,
)
