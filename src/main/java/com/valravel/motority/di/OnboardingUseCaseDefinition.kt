/*
 * Builds an OnboardingUseCase with UserSettingsStore first and UsersRepository second, both
 * resolved from the receiving Koin scope; definition parameters are not read.
 */
package com.valravel.motority.di

import data.users.UsersRepository
import app.user.settings.UserSettingsStore
import com.valravel.domain.usecase.onboarding.OnboardingUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val OnboardingUseCaseDefinition:
    Scope.(DefinitionParameters) -> OnboardingUseCase = {
    OnboardingUseCase(
        get(UserSettingsStore::class),
        get(UsersRepository::class),
    )
}
