/*
 * Holds a user's profile details as read from JSON; Moshi builds its adapter from this declaration
 * and maps the snake_case keys onto the renamed properties.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.media.MediaResponse
import com.valravel.data.model.response.users.CountryResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only type, name and slug are required; every other property is nullable and becomes null when
 * its key is absent.
 */
@JsonClass(generateAdapter = true)
data class UserDetailsResponse(
    val type: String,
    @JvmField val name: String,
    @JvmField val slug: String,
    @JvmField val firstname: String?,
    @JvmField val surname: String?,
    @JvmField val gender: String?,
    @JvmField val country: CountryResponse?,
    @JvmField @Json(name = "date_of_birth") val birthDate: String?,
    @JvmField val picture: MediaResponse?,
    @JvmField @Json(name = "unviewed_interactions") val unviewedInteractions: Int?,
    @JvmField @Json(name = "need_re_name") val needChangeProfile: Boolean?,
    @JvmField val points: Int?
)
