/*
 * Builds an AuthorsUseCase by resolving four dependencies from the receiving Koin scope and
 * passing them positionally, so their order follows the constructor's parameters;
 * DefinitionParameters are never read.
 */
package com.valravel.motority.di

import author.AuthorRepository
import app.channel.author.ChannelsRepository
import data.users.UsersRepository
import app.media4.MediaUseCase
import com.valravel.domain.usecase.poster.AuthorsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AuthorsUseCaseDefinition:
  Scope.(DefinitionParameters) -> AuthorsUseCase = {
        AuthorsUseCase(
          get(AuthorRepository::class),
          get(ChannelsRepository::class),
          get(MediaUseCase::class),
          get(UsersRepository::class)
        )
    }
