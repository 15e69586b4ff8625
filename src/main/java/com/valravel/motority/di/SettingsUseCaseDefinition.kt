/*
 * Builds a SettingsUseCase from six dependencies resolved out of the receiving Koin scope, passed
 * positionally in constructor order; definition parameters are ignored.
 */
package com.valravel.motority.di

import app.auth2.AuthRepository
import author.AuthorRepository
import data.notes.NotesRepository
import data.session.SessionRepository
import data.users.UsersRepository
import app.user.settings.UserSettingsStore
import com.valravel.domain.usecase.settings.SettingsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * All six bindings must be resolvable in the scope whenever this lambda runs.
 */
val SettingsUseCaseDefinition:
  Scope.(DefinitionParameters) -> SettingsUseCase = {
        SettingsUseCase(
          get(UsersRepository::class),
          get(AuthorRepository::class),
          get(AuthRepository::class),
          get(SessionRepository::class),
          get(NotesRepository::class),
          get(UserSettingsStore::class),
        )
    }
