package app.auth2

import com.valravel.domain.usecase.auth.SocialNetwork
import app.auth.AuthData

interface AuthRepository {
    suspend fun loginWithEmail(email: String, password: String): AuthData

    /**
     * byEmail and bySms are adjacent booleans; swapping them at a call site still compiles, so
     * match the order.
     */
    suspend fun registerUser(username: String, firstName: String, lastName: String, email: String, password: String, byEmail: Boolean, bySms: Boolean, inviteCode: String?)

    suspend fun resetPassword(email: String)

    suspend fun loginWithSocial(network: SocialNetwork?, token: String?, inviteCode: String?): AuthData

    suspend fun saveSession(session: AuthData)

    suspend fun refreshSession(): AuthData

    suspend fun logout()

    suspend fun getCurrentSession(): AuthData?

}
