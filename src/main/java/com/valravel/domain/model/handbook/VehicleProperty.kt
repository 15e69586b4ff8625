/*
 * Serializable label and value pair describing one vehicle property.
 */
package com.valravel.domain.model.handbook

import java.io.Serializable

data class VehicleProperty(val label: String, val value: String) : Serializable
