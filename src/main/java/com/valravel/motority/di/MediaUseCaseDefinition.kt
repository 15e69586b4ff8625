/*
 * Builds a MediaUseCase from the MediaRepository bound in the receiving Koin scope; parameters
 * ignored.
 */
package com.valravel.motority.di

import data.media.MediaRepository
import app.media4.MediaUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MediaUseCaseDefinition:
  Scope.(DefinitionParameters) -> MediaUseCase = {
        MediaUseCase(get(MediaRepository::class))
    }
