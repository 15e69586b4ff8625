/*
 * Builds the HTTP clients for the backend. One is a plain Retrofit instance with Moshi conversion,
 * aimed at a root that a system property can override. The other is an OkHttp client that adds the
 * session's bearer token and the resolved language to each request. On a 401, that client's
 * authenticator takes a shared mutex and compares the token the failed request sent with the
 * session's current one. It then retries with the newer token or refreshes the session once, and a
 * failed refresh logs out and gives up.
 */
package com.valravel.data.api.utils.service

import app.auth2.AuthRepository
import app.localization.LocalizedString
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

object RetrofitServiceCreator {
    /**
     * One mutex for the whole object, so token refreshes from every client built by
     * createWithAuthToken wait on one another.
     */
    private val tokenMutex = Mutex()

    /**
     * The one setting that points the app at another server: the Java system property
     * motority.api.url names the API root (e.g. "http://127.0.0.1:PORT/") and [path] is added to
     * it; unset, the [default] constant is used as given.
     */
    fun baseUrl(path: String, default: String): String =
        System.getProperty("motority.api.url")?.let { it + path } ?: default

    // Built on each read, so the root is read when the service is made.
    val retrofit: Retrofit get() = Retrofit.Builder()
        .baseUrl(baseUrl("", "https://backend.racingapp.example/"))
        .addConverterFactory(MoshiConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // NONE makes the interceptor write no request or response lines at all.
                        level = HttpLoggingInterceptor.Level.NONE
                    }
                )
                .build()
        )
        .build()

    /**
     * addHeader appends, so the header is removed first to leave exactly one Authorization value;
     * a null token would be written as the text "Bearer null".
     */
    fun addAuthHeader(builder: Request.Builder, token: String?): Request.Builder {
        builder.removeHeader("Authorization")
        builder.addHeader("Authorization", "Bearer $token")
        return builder
    }

    /**
     * Unlike retrofit, this client gives up connecting after 5 s but waits up to 120 s for a read.
     */
    fun createWithAuthToken(
        authRepository: AuthRepository,
        localization: LocalizedString
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                }
            )
            .addInterceptor(
                object : okhttp3.Interceptor {
                    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
                        // Blocks OkHttp's calling thread until the body finishes, and the body's
                        // result becomes the response.
                        return runBlocking {
                            val requestBuilder = chain.request().newBuilder()

                            // Each token is replaced by "<redacted>", so the log shows only
                            // whether it exists, or null when it does not.
                            Timber.d("provide access token: " + authRepository.getCurrentSession()?.accessToken?.let { "<redacted>" })
                            Timber.d("provide refresh token: " + authRepository.getCurrentSession()?.refreshToken?.let { "<redacted>" })

                            val token = authRepository.getCurrentSession()?.accessToken
                            // With no session or no access token, the request is sent without an
                            // Authorization header.
                            if (token != null) {
                                addAuthHeader(requestBuilder, token)
                            }

                            val lang = localization.resolve()
                            // Replacing rather than appending keeps a single Accept-Language
                            // header, even when the caller already set one.
                            requestBuilder.removeHeader("Accept-Language")
                            requestBuilder.addHeader("Accept-Language", lang)

                            return@runBlocking chain.proceed(requestBuilder.build())
                        }
                    }
                }
            )
            .authenticator(
                object : Authenticator {
                    override fun authenticate(route: Route?, response: Response): Request? {
                        // Returning null tells OkHttp not to retry, so only a 401 can lead to a
                        // retry or a refresh.
                        if (response.code != 401) {
                            return null
                        }

                        return runBlocking {
                            // runCatching with getOrNull turns any exception here into null, which
                            // leaves the 401 as the final response.
                            runCatching {
                                val oldToken = response.request.header("Authorization")?.removePrefix("Bearer ")
                                // The token is the one the failed request carried, so that, once
                                // inside the lock, a change shows another request already refreshed
                                // it. Only one refresh then runs for a burst of 401s.
                                return@runBlocking tokenMutex.withLock {
                                    val currentSession = authRepository.getCurrentSession()
                                        ?: return@withLock null
                                    val currentToken = currentSession.accessToken

                                    // Another request already refreshed the token while waiting for the lock
                                    if (oldToken != currentToken) {
                                        val lang = localization.resolve()
                                        val requestBuilder = addAuthHeader(
                                            response.request.newBuilder(),
                                            currentToken
                                        )
                                        requestBuilder.removeHeader("Accept-Language")
                                        requestBuilder.addHeader("Accept-Language", lang)

                                        return@withLock requestBuilder.build()
                                    } else {
                                        // Only a request whose token still matches the session's
                                        // token reaches this point and refreshes, so a burst of
                                        // 401s causes one refresh.
                                        runCatching {
                                            val newSession = authRepository.refreshSession()
                                            val lang = localization.resolve()
                                            val requestBuilder = addAuthHeader(
                                                response.request.newBuilder(),
                                                newSession.accessToken
                                            )
                                            requestBuilder.removeHeader("Accept-Language")
                                            requestBuilder.addHeader("Accept-Language", lang)

                                            return@withLock requestBuilder.build()
                                        }.getOrElse {
                                            // Any refresh failure ends the session, and null stops
                                            // OkHttp from retrying.
                                            authRepository.logout()
                                            return@withLock null
                                        }
                                    }
                                }
                            }.getOrNull()
                        }
                    }
                }
            )
            .build()
    }
}
