package com.valravel.motority.di

import app.auth2.AuthRepository
import app.core.domain.usecase.AuthUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution throws if AuthRepository has no Koin definition when this runs.
 */
val AuthUseCaseDefinition:
  Scope.(DefinitionParameters) -> AuthUseCase = {
        AuthUseCase(get(AuthRepository::class))
    }
