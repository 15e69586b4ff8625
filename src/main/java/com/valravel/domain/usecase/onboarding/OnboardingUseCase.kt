package com.valravel.domain.usecase.onboarding

import app.user.settings.UserSettingsStore
import data.users.UsersRepository
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel

class OnboardingUseCase(
    private val appEventsRepository: UserSettingsStore,
    private val usersRepository: UsersRepository
) {

    /**
     * The stored ride changes only when a ride is found; a null lookup leaves it untouched.
     */
    suspend fun setUserCurrentRideNotification(make: HandbookMake, model: HandbookModel) {
        usersRepository.getUserCurrentRide2(make, model)?.let { ride ->
            appEventsRepository.setCurrentRide(ride)
        }
    }
}
