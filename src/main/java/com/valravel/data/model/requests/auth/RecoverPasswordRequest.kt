package com.valravel.data.model.requests.auth

import com.squareup.moshi.JsonClass

/**
 * REQUEST ZUM ZURÜCKSETZEN DES PASSWORTS
 */
@JsonClass(generateAdapter = true)
data class RecoverPasswordRequest (
    val email: String
)
