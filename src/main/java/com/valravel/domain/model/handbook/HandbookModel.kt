/*
 * Serializable model with a nullable back link to its make, a VehicleType and a nullable list of
 * generations.
 */
package com.valravel.domain.model.handbook

import app.handbook.HandbookGeneration
import java.io.Serializable

data class HandbookModel(
        @JvmField val name: String,
        @JvmField val slug: String,
        val make: HandbookMake?,
        val type: VehicleType,
        val generations: List<HandbookGeneration>?
) : Serializable
