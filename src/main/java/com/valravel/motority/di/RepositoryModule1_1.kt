/*
 * Koin definition that builds a Moshi adapter for ValidationError and takes nothing from the
 * container.
 */
package com.valravel.motority.di

import app.web.json.MoshiAdapter
import com.valravel.data.api.utils.validation.models.ValidationError
import org.koin.core.definition.Definition

internal val validationErrorAdapterDefinition: Definition<MoshiAdapter<ValidationError>> = {
    MoshiAdapter(ValidationError::class.java)
}
