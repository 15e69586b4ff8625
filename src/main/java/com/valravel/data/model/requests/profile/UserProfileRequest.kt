/*
 * Holds the profile fields sent as one JSON object; every field may be null, and username and
 * dateOfBirth travel under the keys name and date_of_birth.
 */
package com.valravel.data.model.requests.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserProfileRequest(
    @Json(name = "name") val username: String?,
    val firstname: String?,
    val surname: String?,
    val picture: Int?,
    val description: String?,
    val gender: String?,
    @Json(name = "date_of_birth") val dateOfBirth: String?,
    val country: Int?
)
