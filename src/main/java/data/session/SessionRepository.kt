package data.session

interface SessionRepository {
    /**
     * This is the only member that is not a suspend function.
     */
    fun setSessionToken(token: String)

    suspend fun clearSession()

    suspend fun refreshSession()

    suspend fun logout()

    suspend fun isLoggedIn(): Boolean
}
