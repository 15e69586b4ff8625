package com.valravel.data.model.response.users

import com.valravel.data.model.response.base.BaseItemResponse
import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.JsonClass

/**
 * Only picture may be absent or null. id, title and code are required.
 */
@JsonClass(generateAdapter = true)
data class CountryResponse(
    val id: Int,
    val title: String,
    val code: String,
    val picture: MediaResponse?
) : BaseItemResponse
