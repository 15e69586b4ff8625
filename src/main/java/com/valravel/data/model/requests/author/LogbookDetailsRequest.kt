/*
 * Describes a logbook entry sent as JSON, with years, engine and drivetrain details, plate, model,
 * picture, ownership, generation and location references.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseSlugable
import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some properties use other JSON keys, such as purchaseYear as year and engineDisplacement as
 * cylinder_volume. Non-null properties have no defaults, so each must be present and non-null when
 * read.
 */
@JsonClass(generateAdapter = true)
data class LogbookDetailsRequest(
    val name: String,
    @Json(name = "year")
    val purchaseYear: Int,
    val color: String,
    val condition: Int?,
    val vin: String?,
    @Json(name = "year_built")
    val issueYear: Int,
    @Json(name = "type")
    val engine: String,
    @Json(name = "cylinder_volume")
    val engineDisplacement: Float,
    val transmission: String,
    val horsepower: Int,
    @Json(name = "drive")
    val drivetrain: String,
    @Json(name = "license_plate")
    val licensePlate: String?,
    val model: BaseSlugable?,
    @SerializeNulls
    val picture: BaseWithId?,
    val ownership: Int?,
    val generation: BaseWithId?,
    val country: BaseWithId,
    val city: BaseWithId,
    val region: BaseWithId
)
