/*
 * Koin definition creating SuggestionsStorage with no arguments, so it needs nothing from the
 * container.
 */
package com.valravel.motority.di

import app.repository.suggestions.SuggestionsStorage
import org.koin.core.definition.Definition

internal val suggestionsStorageDefinition: Definition<SuggestionsStorage> = {
    SuggestionsStorage()
}
