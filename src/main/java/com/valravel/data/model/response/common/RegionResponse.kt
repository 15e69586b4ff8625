/*
 * A region with its required id and name; cities embed it as their region.
 */
package com.valravel.data.model.response.common

import com.valravel.data.model.response.base.BaseItemResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionResponse(
    @JvmField val id: Int,
    @JvmField val name: String
) : BaseItemResponse
