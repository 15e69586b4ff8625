/*
 * Holds vehicle property lists for each category, each list made of VehiclePropertyResponse
 * entries, and @JsonClass asks Moshi to provide an adapter for it. All seven lists are
 * non-nullable.
 */
package com.valravel.data.model.response.handbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HandbookVehiclePropsResponse(
    @Json(name = "color") val color: List<VehiclePropertyResponse>,
    @Json(name = "condition") val conditions: List<VehiclePropertyResponse>,
    @Json(name = "type") val engineTypes: List<VehiclePropertyResponse>,
    @Json(name = "body_style") val bodyStyles: List<VehiclePropertyResponse>,
    @Json(name = "drive") val drivetrainTypes: List<VehiclePropertyResponse>,
    @Json(name = "transmission") val transmissions: List<VehiclePropertyResponse>,
    @Json(name = "ownership") val ownershipTypes: List<VehiclePropertyResponse>,
)
