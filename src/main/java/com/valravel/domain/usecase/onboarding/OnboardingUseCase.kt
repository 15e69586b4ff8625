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
     * The stored ride is replaced by the one the server returns for this make and model.
     */
    suspend fun setUserCurrentRideNotification(make: HandbookMake, model: HandbookModel) {
        usersRepository.setUserCurrentRide(make, model).let { ride ->
            appEventsRepository.setCurrentRide(ride)
        }
    }
}
