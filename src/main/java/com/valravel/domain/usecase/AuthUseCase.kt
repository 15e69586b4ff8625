package com.valravel.domain.usecase

import app.auth.AuthData
import app.auth2.AuthRepository
import data.session.SessionRepository
import com.valravel.domain.usecase.auth.SocialNetwork

class AuthUseCase(
	val repository: AuthRepository,
	private val tokenRepository: SessionRepository
) {
	/**
	 * Registers, then signs in with the same email and password. If registration throws, no
	 * sign-in is attempted.
	 */
	suspend fun register(
		firstName: String,
		lastName: String,
		phone: String,
		email: String,
		password: String,
		newsletter: Boolean,
		terms: Boolean,
		referralCode: String
	) {
		repository.registerUser(
			firstName,
			lastName,
			phone,
			email,
			password,
			newsletter,
			terms,
			referralCode
		)
		signIn(email, password)
	}

	/**
	 * Both sign-in paths use this, so email and social logins store their sessions the same way.
	 */
	private suspend fun saveAuthData(authData: AuthData) {
		repository.saveSession(authData)
		if(!tokenRepository.isLoggedIn())
			tokenRepository.clearSession()
	}

	suspend fun signIn(email: String, password: String) {
		val authData = repository.loginWithEmail(email, password)
		saveAuthData(authData)
	}

	suspend fun signInWithSocial(network: SocialNetwork, userId: String, accessToken: String) {
		val authData = repository.loginWithSocial(network, userId, accessToken)
		saveAuthData(authData)
	}
}
