/*
 * Koin definition creating OnboardingPreferences with no arguments, so it needs nothing from the
 * container.
 */
package com.valravel.motority.di

import app.repository.local.OnboardingPreferences
import org.koin.core.definition.Definition

internal val onboardingPreferencesDefinition: Definition<OnboardingPreferences> = {
    OnboardingPreferences()
}
