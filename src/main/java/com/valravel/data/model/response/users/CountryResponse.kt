/*
 * Holds one country's required id, title and code plus a picture that may be null or absent.
 */
package com.valravel.data.model.response.users

import com.valravel.data.model.response.base.BaseItemResponse
import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryResponse(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val code: String,
    @JvmField val picture: MediaResponse?
) : BaseItemResponse
