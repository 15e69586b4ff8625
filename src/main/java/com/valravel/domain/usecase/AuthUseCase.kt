/*
 * Wraps account actions over the auth repository: registration, email or social sign-in and
 * password reset. Each sign-in passes its result through saveAuthData, which stores it and then
 * checks the session repository.
 */
package com.valravel.domain.usecase

import app.auth.AuthData
import app.auth2.AuthRepository
import data.session.SessionRepository
import com.valravel.domain.usecase.auth.SocialNetwork

class AuthUseCase(
	val repository: AuthRepository,
	private val tokenRepository: SessionRepository
) {
	suspend fun register(
		username: String,
		firstName: String,
		lastName: String,
		email: String,
		password: String,
		byEmail: Boolean,
		bySms: Boolean,
		inviteCode: String?
	) {
		repository.registerUser(
			username,
			firstName,
			lastName,
			email,
			password,
			byEmail,
			bySms,
			inviteCode
		)
		// The user is signed in right after registering; if registerUser throws, signIn is never
		// reached.
		signIn(email, password)
	}

	private suspend fun saveAuthData(authData: AuthData) {
		repository.saveSession(authData)
		// After saving, a session still reported as not logged in is cleared.
		if(!tokenRepository.isLoggedIn())
			tokenRepository.clearSession()
	}

	suspend fun signIn(email: String, password: String) {
		val authData = repository.loginWithEmail(email, password)
		saveAuthData(authData)
	}

	suspend fun signInWithSocial(network: SocialNetwork?, token: String?, inviteCode: String?) {
		val authData = repository.loginWithSocial(network, token, inviteCode)
		saveAuthData(authData)
	}

	suspend fun recoverPassword(email: String) {
		repository.resetPassword(email)
	}
}
