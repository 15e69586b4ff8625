package com.valravel.data.model.response.channels

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen generates SeriesResponseJsonAdapter; both id and name are required.
 */
@JsonClass(generateAdapter = true)
data class SeriesResponse(
    @JvmField val id: Int,
    @JvmField val name: String,
)
