/*
 * Holds the parsed token response and works out an expiry time from the current clock when the
 * object is constructed.
 */
package com.valravel.data.model.response.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AuthDataResponse(
    @field:Json(name = "access_token") val accessToken: String,
    @field:Json(name = "expires_in") val expiresIn: Long? = null,
    @field:Json(name = "token_type") val tokenType: String? = null,
    @field:Json(name = "scope") val scope: String? = null,
    @field:Json(name = "refresh_token") val refreshToken: String? = null,
) {
    /**
     * Computed once when the object is created: the current epoch milliseconds plus expiresIn
     * unchanged, with null counted as 0, so expiresIn 3600 gives now + 3600.
     */
    val expireInDate = Date().time + (expiresIn ?: 0)
}
