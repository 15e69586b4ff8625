/*
 * Groups calls across repositories: clearing the session when not logged in, loading the current
 * author's profile while storing its user details, and reloading featured series into the channels
 * store.
 */
package com.valravel.domain.usecase

import app.author.AuthorProfile
import author.AuthorRepository
import app.channel.author.ChannelsRepository
import app.user.settings.UserSettingsStore
import data.session.SessionRepository
import data.users.UsersRepository
import com.valravel.domain.model.author.UserDetails

class MainUseCase(
	val authorRepository: AuthorRepository,
	private val tokenRepository: SessionRepository,
	val eventsRepository: UserSettingsStore,
	private val channelsRepository: ChannelsRepository,
	val usersRepository: UsersRepository
) {

	suspend fun checkSendFirebaseToken(){
		if(!tokenRepository.isLoggedIn())
			tokenRepository.clearSession()
	}

	suspend fun getAuthorProfile(): AuthorProfile? {
		val author = authorRepository.getCurrentAuthor()
		val slug = author?.slug
		// With no current author or no slug, nothing is loaded and null is returned.
		if (slug != null) {
			val profile =  authorRepository.getAuthorProfile(slug)
			// The cast throws ClassCastException if details is not a UserDetails, so no profile is
			// returned.
			usersRepository.updateUserDetails(profile.details as UserDetails)
			return profile
		}
		return null
	}

	suspend fun refreshSeries(){
		val list = channelsRepository.loadFeaturedSeries()
		channelsRepository.saveSeries(list)
	}
}
