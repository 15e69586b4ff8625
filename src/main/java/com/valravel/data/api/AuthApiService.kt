/*
 * Declares the sign-in and account calls that Retrofit turns into HTTP requests: a form-encoded
 * token request that returns wrapped auth data, and two JSON posts whose reply bodies are dropped.
 * None of the nine token fields is nullable, so every call writes all of them into the body.
 */
package com.valravel.data.api

import com.valravel.data.model.requests.auth.RecoverPasswordRequest
import com.valravel.data.model.requests.auth.RegistrationRequest
import com.valravel.data.model.response.ServerResponse
import com.valravel.data.model.response.auth.AuthDataResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Paths that start with a slash resolve from the host root, while "oauth/v2/token" resolves
 * against the base URL's own path.
 */
interface AuthApiService {

    // The secrets go in the form body, which URLs and their logs do not hold.
    @FormUrlEncoded
    @POST("oauth/v2/token")
    suspend fun tokenGet(
        @Field("client_id") clientId: String,
        @Field("social") social: String,
        @Field("token") token: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("invite_code") inviteCode: String

    ): ServerResponse<AuthDataResponse>

    /**
     * A Unit return discards the reply body, and any non-2xx status surfaces as an HttpException
     * rather than a value.
     */
    @POST("/api/public/user/recover-password")
    suspend fun recoverPassword(
        @Body recoverPasswordRequest: RecoverPasswordRequest
    ): Unit

    @POST("/api/public/user/registration")
    suspend fun register(
        @Body recoverPasswordRequest: RegistrationRequest
    ): Unit

}
