/*
 * Groups account-level actions over several stores. logout clears the author, auth, session, local
 * settings and user data in a fixed sequence. deleteAccount removes the remote user and then
 * reuses logout. Two read methods pass straight through to UsersRepository.
 */
package com.valravel.domain.usecase.settings

import app.auth2.AuthRepository
import author.AuthorRepository
import app.user.settings.UserSettingsStore
import com.valravel.domain.model.author.AuthorRole
import com.valravel.domain.repository.poster.PosterType
import data.notes.NotesRepository
import data.session.SessionRepository
import data.users.UsersRepository

class SettingsUseCase(
    val usersRepository: UsersRepository,
    val authorRepository: AuthorRepository,
    private val authRepository: AuthRepository,
    val tokenRepository: SessionRepository,
    val localSettingsRepository: NotesRepository,
    private val eventsRepository: UserSettingsStore
) {

    /**
     * The steps run one after another, so an exception from any call leaves every later step
     * undone.
     */
    suspend fun logout() {
        authorRepository.clearCurrentAuthor()
        authRepository.logout()
        tokenRepository.logout()
        eventsRepository.setVibrationEnabled(true)
        eventsRepository.resetSettings()
        usersRepository.logoutUser()
        usersRepository.resetUserData()
        // The onboarding flag is cleared last, after every reset call, so it ends up false.
        eventsRepository.setIsOnboardingShown(false)
    }

    /**
     * The repository receives page before pageSize, the reverse of this method's parameter order,
     * so the two Ints swap position when forwarded.
     */
    suspend fun getPosters(pageSize: Int, page: Int, types: List<PosterType>, role: AuthorRole) =
        usersRepository.getPermittedAuthors(page, pageSize, types, role)

    /**
     * Fetches the full user settings on each call and keeps only presetTags.
     */
    suspend fun getPresetTags(): List<String> =  usersRepository.getUserSettings().presetTags

    /**
     * deleteCurrentUser runs first; if it throws, logout never runs and local state is kept.
     */
    suspend fun deleteAccount() {
        usersRepository.deleteCurrentUser()
        logout()
    }
}
