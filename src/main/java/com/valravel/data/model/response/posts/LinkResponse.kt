/*
 * Link item holding a required id, url, title and description and an optional image, typed as
 * BaseItemResponse.
 */
package com.valravel.data.model.response.posts

import com.valravel.data.model.response.base.BaseItemResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkResponse(
    @JvmField val id : Int,
    @JvmField val url : String,
    @JvmField val image : String?,
    @JvmField val title: String,
    @JvmField val description: String
) : BaseItemResponse
