/*
 * Builds a LogbookUseCase by resolving LogbookRepository and AuthorRepository from the receiving
 * Koin scope, in constructor argument order; parameters are ignored.
 */
package com.valravel.motority.di

import author.AuthorRepository
import data.logbook.LogbookRepository
import com.valravel.domain.usecase.logbook.LogbookUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LogbookUseCaseDefinition:
  Scope.(DefinitionParameters) -> LogbookUseCase = {
        LogbookUseCase(
          get(LogbookRepository::class),
          get(AuthorRepository::class)
        )
    }
