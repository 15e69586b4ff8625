package com.valravel.data.model.response.posts

import com.valravel.data.model.response.base.BaseItemResponse
import com.squareup.moshi.JsonClass

/**
 * image is the only field that may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class LinkResponse(
    val id : Int,
    val url : String,
    val image : String?,
    val title: String,
    val description: String
) : BaseItemResponse
