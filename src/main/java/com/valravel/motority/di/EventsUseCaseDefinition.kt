package com.valravel.motority.di

import app.core.domain.repository.events.EventsRepository
import app.events.EventsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores caller parameters; EventsRepository comes only from the enclosing scope.
 */
val EventsUseCaseDefinition:
  Scope.(DefinitionParameters) -> EventsUseCase = {
        EventsUseCase(get(EventsRepository::class))
    }
