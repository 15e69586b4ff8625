package com.valravel.domain.usecase.profile

import app.users.UsersUseCase
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.author.UserDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileUseCase(
    private val usersUseCase: UsersUseCase
) {

    /**
     * Emits up to two values: the stored user, then the user details fetched anew. If reading the
     * stored user throws, it is dropped (logoutUser) and only the details are emitted.
     */
    fun getCurrentUserDetailsFlow(): Flow<UserDetails> =
        flow {
            val cachedUser = try {
                usersUseCase.usersRepository.getCachedUser()
            } catch (e: Throwable) {
                usersUseCase.usersRepository.logoutUser()
                null
            }
            cachedUser?.let { emit(it) }
            emit(usersUseCase.usersRepository.getCurrentUser())
        }

    fun getPermittedAuthorsPreviewFlow(count: Int): Flow<AuthorsList> =
        flow {
            val cachedAuthors = try {
                usersUseCase.usersRepository.getCachedPermittedAuthors()
            } catch (e: Throwable) {
                usersUseCase.usersRepository.resetUserData()
                null
            }
            cachedAuthors?.let { emit(it) }
            emit(usersUseCase.usersRepository.getPermittedAuthorsPreview(count))
        }

}
