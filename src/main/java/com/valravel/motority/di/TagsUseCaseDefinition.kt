/*
 * Registers TagsUseCase as a factory, built anew from one repository on each injection.
 */
package com.valravel.motority.di

import app.tags2.TagsUseCase
import org.koin.core.module.Module

internal fun Module.tagsUseCaseDefinition() = factory {
    TagsUseCase(repository = get())
}
