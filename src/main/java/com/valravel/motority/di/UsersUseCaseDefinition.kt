/*
 * Builds a UsersUseCase by resolving UsersRepository then AuthorRepository from the receiving Koin
 * scope; definition parameters are ignored.
 */
package com.valravel.motority.di

import author.AuthorRepository
import data.users.UsersRepository
import app.users.UsersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UsersUseCaseDefinition:
  Scope.(DefinitionParameters) -> UsersUseCase = {
        UsersUseCase(
          get(UsersRepository::class),
          get(AuthorRepository::class)
        )
    }
