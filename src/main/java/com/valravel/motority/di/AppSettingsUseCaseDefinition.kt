/*
 * Builds an AppSettingsUseCase for Koin by resolving SettingsRepository from the receiving scope;
 * the definition parameters are ignored.
 */
package com.valravel.motority.di

import data.settings.SettingsRepository
import com.valravel.domain.usecase.settings.AppSettingsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AppSettingsUseCaseDefinition:
  Scope.(DefinitionParameters) -> AppSettingsUseCase = {
        AppSettingsUseCase(get(SettingsRepository::class))
    }
