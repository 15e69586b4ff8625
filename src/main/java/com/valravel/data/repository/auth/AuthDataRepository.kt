/*
 * Logs users in and keeps their session in Hawk storage under one shared key. All three login
 * paths call tokenGet with the same client id and secret, vary the grant type, fill the fields
 * that path does not use with empty strings, and map response.data to AuthData through
 * AuthTokenMapper. refreshSession reads the stored AuthData, exchanges its refresh token and
 * overwrites that entry, so a session must have been saved first. saveSession, logout and
 * getCurrentSession work on the same key, and registration runs through the FormValidator helper.
 */
package com.valravel.data.repository.auth

import com.valravel.data.api.AuthApiService
import com.valravel.data.api.utils.validation.models.ValidationError
import com.valravel.data.model.requests.auth.RecoverPasswordRequest
import com.valravel.data.model.requests.auth.RegistrationRequest
import com.valravel.domain.usecase.auth.SocialNetwork
import com.orhanobut.hawk.Hawk
import app.auth.AuthData
import app.auth2.AuthRepository
import app.mapping.AuthTokenMapper
import app.web.json.MoshiAdapter
import com.valravel.data.repository.FormValidator
import java.util.Locale

class AuthDataRepository(
    private val api: AuthApiService,
    private val formErrorParser: MoshiAdapter<ValidationError>
) : AuthRepository, FormValidator {
    override suspend fun loginWithEmail(email: String, password: String): AuthData {
        val response = api.tokenGet(
            clientId = "YOUR_CLIENT_ID",
            social = "", token = "",
            clientSecret = "YOUR_CLIENT_SECRET",
            grantType = "urn:msn:password",
            refreshToken = "",
            username = email,
            password = password,
            inviteCode = ""
        )
        return AuthTokenMapper.instance.toAuthToken(response.data)
    }

    override suspend fun resetPassword(email: String) {
        api.recoverPassword(
            recoverPasswordRequest = RecoverPasswordRequest(email)
        )
    }

    override suspend fun loginWithSocial(
        socialNetwork: SocialNetwork?,
        socialToken: String?,
        inviteCode: String?
    ): AuthData {
        // A null socialToken or inviteCode is sent as an empty string, and the network name is
        // lowercased with Locale.US so the result does not depend on the device locale.
        val response = api.tokenGet(
            clientId = "YOUR_CLIENT_ID",
            social = socialNetwork.toString().lowercase(Locale.US),
            token = socialToken ?: "",
            clientSecret = "YOUR_CLIENT_SECRET",
            grantType = "urn:msn:social",
            refreshToken = "", username = "", password = "",
            inviteCode = inviteCode ?: ""
        )
        val authData = AuthTokenMapper.instance.toAuthToken(response.data)
        return authData
    }

    override suspend fun refreshSession(): AuthData {
        // Reads the session written by saveSession or by an earlier refresh; a missing refresh
        // token is sent as an empty string.
        val oldAuthData = Hawk.get<AuthData>("extra_auth_data")
        val response = api.tokenGet(
            clientId = "YOUR_CLIENT_ID",
            social = "", token = "",
            clientSecret = "YOUR_CLIENT_SECRET",
            grantType = "refresh_token",
            refreshToken = oldAuthData.refreshToken ?: "",
            username = "", password = "", inviteCode = ""
        )
        val newAuthData = AuthTokenMapper.instance.toAuthToken(response.data)
        // Overwrites the stored session so the next refresh and getCurrentSession use the new
        // tokens.
        Hawk.put("extra_auth_data", newAuthData)
        return newAuthData
    }

    override suspend fun registerUser(
        username: String,
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        byEmail: Boolean,
        bySms: Boolean,
        inviteCode: String?
    ) {
        val request = RegistrationRequest(
            username = username,
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password,
            byEmail = byEmail,
            bySms = bySms,
            inviteCode = inviteCode
        )
        // The register call runs inside the FormValidator helper, and its result is discarded, so
        // the method returns nothing.
        fetchOrThrowFormValidation {
            api.register(
                recoverPasswordRequest = request
            )
        }
    }

    override suspend fun saveSession(authData: AuthData) {
        Hawk.put("extra_auth_data", authData)
    }

    override suspend fun logout() {
        Hawk.delete("extra_auth_data")
    }

    override suspend fun getCurrentSession(): AuthData? {
        // The null default makes a missing entry return null, which callers can read as "not
        // logged in".
        return Hawk.get("extra_auth_data", null)
    }

    /**
     * Supplies the injected parser that the FormValidator interface requires.
     */
    override fun getValidationErrors(): MoshiAdapter<ValidationError> = formErrorParser
}
