/*
 * Koin definition building AppSettingsDataRepository from one dependency, which get() resolves
 * from the container by type.
 */
package com.valravel.motority.di

import com.valravel.data.repository.settings.AppSettingsDataRepository
import org.koin.core.definition.Definition

internal val appSettingsDataRepositoryDefinition: Definition<AppSettingsDataRepository> = {
    AppSettingsDataRepository(get())
}
