/*
 * Builds an ObneVexUseCase by resolving FeedbackRepository then UserSettingsStore from the
 * receiving Koin scope as constructor arguments; parameters are ignored.
 */
package com.valravel.motority.di

import data.feedback.FeedbackRepository
import app.user.settings.UserSettingsStore
import app.obneVex.ObneVexUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ObneVexUseCaseDefinition:
  Scope.(DefinitionParameters) -> ObneVexUseCase = {
        ObneVexUseCase(
          get(FeedbackRepository::class),
          get(UserSettingsStore::class)
        )
    }
