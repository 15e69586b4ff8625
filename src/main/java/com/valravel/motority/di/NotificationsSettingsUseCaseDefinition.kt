/*
 * Builds a NotificationsSettingsUseCase from the UsersRepository resolved out of the receiving
 * Koin scope; the DefinitionParameters argument is ignored.
 */
package com.valravel.motority.di

import data.users.UsersRepository
import com.valravel.domain.usecase.settings.NotificationsSettingsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val NotificationsSettingsUseCaseDefinition:
  Scope.(DefinitionParameters) -> NotificationsSettingsUseCase = {
        NotificationsSettingsUseCase(get(UsersRepository::class))
    }
