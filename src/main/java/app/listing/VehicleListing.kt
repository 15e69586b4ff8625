package app.listing

import com.valravel.domain.model.common.City
import com.valravel.domain.model.handbook.HandbookCategory
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.handbook.VehicleProperty
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.users.Country

import app.handbook.HandbookGeneration

/**
 * Vehicle listing data model. Slug, vin, photo, cover, license plate, model and generation may be
 * null; the rest are required.
 */
data class VehicleListing(
    val slug: String?,
    val name: String,
    val yearOfPurchase: Int,
    val color: VehicleProperty,
    val vin: String?,
    val yearOfIssue: Int,
    val engine: VehicleProperty,
    val engineDisplacement: Float,
    val transmission: VehicleProperty,
    val horsepower: Int,
    val drivetrain: VehicleProperty,
    val photo: Media?,
    val description: String,
    val cover: Media?,
    val categories: List<HandbookCategory>,
    val licensePlate: String?,
    val model: HandbookModel?,
    val generation: HandbookGeneration?,
    val ownership: Int,
    val country: Country,
    val city: City
)
