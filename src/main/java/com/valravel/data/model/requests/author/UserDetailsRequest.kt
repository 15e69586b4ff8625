/*
 * Request body for user profile fields, all nullable; birthDate travels as "date_of_birth", and
 * picture carries the SerializeNulls qualifier, so its adapter is chosen by that qualifier.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDetailsRequest(
    val slug: String?,
    val firstname: String?,
    val surname: String?,
    val gender: String?,
    val country: BaseWithId?,
    @Json(name = "date_of_birth") val birthDate: String?,
    @SerializeNulls val picture: BaseWithId?,
)
