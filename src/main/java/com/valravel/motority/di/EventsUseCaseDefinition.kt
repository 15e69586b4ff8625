package com.valravel.motority.di

import app.handbook2.HandbookRepository
import app.events.EventsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores caller parameters; HandbookRepository comes only from the enclosing scope.
 */
val EventsUseCaseDefinition:
  Scope.(DefinitionParameters) -> EventsUseCase = {
        EventsUseCase(get(HandbookRepository::class))
    }
