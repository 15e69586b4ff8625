package com.valravel.data.api

import com.valravel.data.model.requests.auth.RecoverPasswordRequest
import com.valravel.data.model.requests.auth.RegistrationRequest
import com.valravel.data.model.response.ServerResponse
import com.valravel.data.model.response.auth.AuthDataResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApiService {

    @GET("oauth/v2/token")
    suspend fun tokenGet(
        @Query("client_id") clientId: String,
        @Query("social") social: String,
        @Query("token") token: String,
        @Query("client_secret") clientSecret: String,
        @Query("grant_type") grantType: String,
        @Query("refresh_token") refreshToken: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("invite_code") inviteCode: String

    ): ServerResponse<AuthDataResponse>

    @POST("/api/public/user/recover-password")
    suspend fun recoverPassword(
        @Body recoverPasswordRequest: RecoverPasswordRequest
    ): Unit

    @POST("/api/public/user/registration")
    suspend fun register(
        @Body recoverPasswordRequest: RegistrationRequest
    ): Unit

}
