/*
 * Builds a FeedbackUseCase from the MediaUploader bound in the receiving Koin scope, ignoring
 * definition parameters.
 */
package com.valravel.motority.di

import app.media.upload.MediaUploader
import app.feedback2.FeedbackUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val FeedbackUseCaseDefinition:
  Scope.(DefinitionParameters) -> FeedbackUseCase = {
        FeedbackUseCase(get(MediaUploader::class))
    }
