/*
 * Koin definition creating LocalSettingsStorage with no arguments, so it needs nothing from the
 * container.
 */
package com.valravel.motority.di

import app.repository.settings.LocalSettingsStorage
import org.koin.core.definition.Definition

internal val localSettingsStorageDefinition: Definition<LocalSettingsStorage> = {
    LocalSettingsStorage()
}
