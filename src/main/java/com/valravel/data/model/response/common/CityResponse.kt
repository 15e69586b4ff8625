package com.valravel.data.model.response.common

import com.valravel.data.model.response.base.BaseItemResponse
import com.squareup.moshi.JsonClass

/**
 * Every city carries its region; all fields are required.
 */
@JsonClass(generateAdapter = true)
data class CityResponse(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val region: RegionResponse
) : BaseItemResponse
