/*
 * Builds a HandbookUseCase from the scope's HandbookRepository, the type imported from
 * app.core.domain.data.handbook, not the app.handbook2 one.
 */
package com.valravel.motority.di

import app.core.domain.data.handbook.HandbookRepository
import app.handbook3.HandbookUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val HandbookUseCaseDefinition:
  Scope.(DefinitionParameters) -> HandbookUseCase = {
        HandbookUseCase(get(HandbookRepository::class))
    }
