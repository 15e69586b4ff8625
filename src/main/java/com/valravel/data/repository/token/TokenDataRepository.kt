package com.valravel.data.repository.token

import com.valravel.data.api.FansApiService
import com.valravel.data.model.requests.token.TokenRequest
import com.orhanobut.hawk.Hawk
import data.session.SessionRepository

/**
 * Репозиторий, отвечающий за хранение Firebase-токена и его отправку на бэк.
 */
class TokenDataRepository(private val fansApi: FansApiService) : SessionRepository {

    /**
     * Сохраняет в кэш Firebase-токен.
     */
    override fun setSessionToken(token: String) {
        Hawk.put(FIREBASE_TOKEN, token)
    }

    /**
     * Возвращает, был ли Firebase-токен отправлен на бэк.
     *
     * @return `true` или `false`.
     *
     * @see setFirebaseTokenSent
     */
    override suspend fun isLoggedIn(): Boolean {
        // Defaults to false if the flag was never stored.
        return Hawk.get(FIREBASE_TOKEN_SENDED, false)
    }

    /**
     * Обновляет токен на бэке. Работает только если токен уже был сохранен в кеш.
     *
     * @see setSessionToken
     */
    override suspend fun refreshSession() {
        // Without a cached token, no request is sent and the flag is left unchanged. The flag is
        // set only after the request returns without throwing.
        Hawk.get<String?>(FIREBASE_TOKEN, null)?.let {
            fansApi.updateFirebaseTokenAsync(TokenRequest(it))
            setFirebaseTokenSent(true)
        }
    }

    /**
     * Отправляет токен на бэк. Работает только если токен уже был сохранен в кеш.
     *
     * @see setSessionToken
     */
    override suspend fun clearSession() {
        // This sends the cached token to a different endpoint from refreshSession and also marks
        // it as sent. With no cached token, nothing happens.
        Hawk.get<String?>(FIREBASE_TOKEN, null)?.let {
            fansApi.sendFirebaseTokenAsync(TokenRequest(it))
            setFirebaseTokenSent(true)
        }
    }

    /**
     * Сбрасывает флаг об отправке токена. Нет сетевых запросов. После этого
     * [isLoggedIn] вернет **false**.
     */
    override suspend fun logout() {
        // The cached token is kept, so a later refreshSession or clearSession can send it again.
        setFirebaseTokenSent(false)
    }

    /**
     * Сохраняет в кэш флаг, был ли токен отправлен на бэк.
     *
     * @param status - true - токен отправлен, false - не отправлен.
     */
    fun setFirebaseTokenSent(status: Boolean) {
        Hawk.put(FIREBASE_TOKEN_SENDED, status)
    }

    /**
     * Renaming these keys loses values already stored on devices.
     */
    companion object {

        /**
         * Ключ для хранения Firebase-токена в кэше.
         */
        private const val FIREBASE_TOKEN = "extra_firebase_token"

        /**
         * Ключ для хранения флага об отправке токена в кэше.
         */
        private const val FIREBASE_TOKEN_SENDED = "extra_firebase_token_sended"
    }
}
