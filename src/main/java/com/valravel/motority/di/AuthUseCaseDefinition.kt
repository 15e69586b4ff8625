/*
 * Registers the domain AuthUseCase as a factory from two repositories. It also defines a lambda
 * that builds the session AuthUseCase from AuthRepository, which domainModule registers as a
 * single.
 */
package com.valravel.motority.di

import app.auth2.AuthRepository
import com.valravel.domain.usecase.AuthUseCase
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.core.domain.usecase.AuthUseCase as SessionAuthUseCase

internal fun Module.authUseCaseDefinition() = factory {
    AuthUseCase(repository = get(), tokenRepository = get())
}

val AuthUseCaseDefinition:
  Scope.(DefinitionParameters) -> SessionAuthUseCase = {
        SessionAuthUseCase(get(AuthRepository::class))
    }
