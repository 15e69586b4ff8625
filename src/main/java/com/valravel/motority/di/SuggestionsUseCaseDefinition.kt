/*
 * Builds a SuggestionsUseCase from the SuggestionsRepository bound in the receiving Koin scope;
 * the definition parameters are ignored.
 */
package com.valravel.motority.di

import data.suggestions.SuggestionsRepository
import app.suggestions.SuggestionsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SuggestionsUseCaseDefinition:
  Scope.(DefinitionParameters) -> SuggestionsUseCase = {
        SuggestionsUseCase(get(SuggestionsRepository::class))
    }
