/*
 * Builds a PostsUseCase from the ContentRepository bound in the receiving Koin scope; definition
 * parameters are ignored.
 */
package com.valravel.motority.di

import app.repository.ContentRepository
import com.valravel.domain.usecase.PostsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PostsUseCaseDefinition:
  Scope.(DefinitionParameters) -> PostsUseCase = {
        PostsUseCase(get(ContentRepository::class))
    }
