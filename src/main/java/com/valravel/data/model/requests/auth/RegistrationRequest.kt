package com.valravel.data.model.requests.auth

import com.squareup.moshi.JsonClass

/**
 * REQUEST FÜR NUTZER REGISTRIERUNG
 */
@JsonClass(generateAdapter = true)
data class RegistrationRequest (
    val username: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val byEmail: Boolean,
    val bySms: Boolean,
    val inviteCode: String?
)
