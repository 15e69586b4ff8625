package com.valravel.domain.usecase.profile

import app.users.UsersUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileUseCase(
    private val usersUseCase: UsersUseCase
) {

    /**
     * Emits up to two values: the current user, then the user details. If fetching the current
     * user throws, the user is logged out and only the details are emitted.
     */
    fun getCurrentUserDetailsFlow(): Flow<AppUser?> =
        flow {
            try {
                emit(usersUseCase.getCurrentUser())
            } catch (e: Throwable) {
                usersUseCase.logoutUser()
            }
            emit(usersUseCase.getUserDetails())
        }

    fun getPermittedAuthorsPreviewFlow(count: Int): Flow<List<User>> =
        flow {
            try {
                emit(usersUseCase.getBlockedUsers())
            } catch (e: Throwable) {
                usersUseCase.resetUserData()
            }
            emit(usersUseCase.getUserFollowers(count))
        }

}
