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
import app.repository.local.ValidationErrorSource
import app.core.data.errors.safeApiCall
import app.core.data.remote.validation.parser.FormErrorParser
import java.util.Locale

class AuthDataRepository(
    private val api: AuthApiService,
    private val formErrorParser: FormErrorParser<ValidationError>
) : AuthRepository, ValidationErrorSource {
    override suspend fun loginWithEmail(email: String, password: String): AuthData {
        val response = api.requestToken(
            clientId = "YOUR_CLIENT_ID",
            clientSecret = "YOUR_CLIENT_SECRET",
            grantType = "urn:msn:password",
            username = email,
            password = password
        )
        return AuthTokenMapper.instance.toAuthToken(response.data)
    }

    override suspend fun resetPassword(email: String) {
        api.recoverPassword(
            requestBody = RecoverPasswordRequest(email)
        )
    }

    override suspend fun loginWithSocial(
        socialNetwork: SocialNetwork,
        socialId: String,
        socialToken: String
    ): AuthData {
        val response = api.requestToken(
            clientId = "YOUR_CLIENT_ID",
            network = socialNetwork.toString().lowercase(Locale.US),
            uid = socialId,
            clientSecret = "YOUR_CLIENT_SECRET",
            grantType = "urn:msn:social",
            authToken = socialToken
        )
        val authData = AuthTokenMapper.instance.toAuthToken(response.data)
        return authData
    }

    override suspend fun refreshSession(): AuthData {
        // A session must already be saved under "extra_auth_data", because its refresh token is
        // read without a null check.
        val oldAuthData = Hawk.get<AuthData>("extra_auth_data")
        val response = api.requestToken(
            clientId = "YOUR_CLIENT_ID",
            clientSecret = "YOUR_CLIENT_SECRET",
            grantType = "refresh_token",
            refreshToken = oldAuthData.refreshToken
        )
        val newAuthData = AuthTokenMapper.instance.toAuthToken(response.data)
        // Overwrites the stored session so that the next refresh and getCurrentSession use the new
        // tokens.
        Hawk.put("extra_auth_data", newAuthData)
        return newAuthData
    }

    override suspend fun registerUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        nickname: String,
        subscribed: Boolean,
        newsletter: Boolean,
        locale: String
    ) {
        val request = RegistrationRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password,
            nickname = nickname,
            subscribed = subscribed,
            newsletter = newsletter,
            locale = locale
        )
        safeApiCall {
            api.register(
                requestBody = request
            )
        }
    }

    override suspend fun saveSession(authData: AuthData) {
        // "extra_auth_data" is the one key shared by save, refresh, logout and getCurrentSession.
        Hawk.put("extra_auth_data", authData)
    }

    override suspend fun logout() {
        Hawk.delete("extra_auth_data")
    }

    override suspend fun getCurrentSession(): AuthData? {
        // Returns null when nothing is stored, such as after logout.
        return Hawk.get("extra_auth_data", null)
    }

    override fun getValidationErrors(): FormErrorParser<ValidationError> = formErrorParser
}
