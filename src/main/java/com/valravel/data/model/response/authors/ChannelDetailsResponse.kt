/*
 * Carries a channel's details read from JSON. Type, name and slug are required, the staff count
 * comes from the count_staff key, and picture and series may be null.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.media.MediaResponse
import com.valravel.domain.model.channels.Series
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelDetailsResponse(
    val type: String,
    @JvmField val name: String,
    @JvmField val slug: String,
    @JvmField @Json(name = "count_staff") val staffCount: Int,
    @JvmField val picture: MediaResponse?,
    @JvmField val series: List<Series>?
)
