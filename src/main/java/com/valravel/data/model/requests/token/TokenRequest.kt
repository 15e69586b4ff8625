/*
 * Request body pairing a token string with a type that defaults to "android".
 */
package com.valravel.data.model.requests.token

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRequest(
    val token: String,
    val type: String = "android"
)
