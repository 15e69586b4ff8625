/*
 * Builds an InteractionUseCase for Koin, resolving InteractionRepository then AuthorRepository
 * from the receiving scope and passing them positionally; definition parameters go unused.
 */
package com.valravel.motority.di

import author.AuthorRepository
import data.interaction.InteractionRepository
import app.interaction3.InteractionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val InteractionUseCaseDefinition:
  Scope.(DefinitionParameters) -> InteractionUseCase = {
        InteractionUseCase(
          get(InteractionRepository::class),
          get(AuthorRepository::class)
        )
    }
