/*
 * Holds a logbook vehicle's editable details as one serializable value. fromLogbookDetails builds
 * it from a LogbookDetails and AuthorGeneralInfo pair, and toVehicleListing turns it into a
 * VehicleListing. The companion keeps shared placeholder make, model and generation instances, and
 * the flags on each model test for those exact objects. toVehicleListing throws
 * IllegalArgumentException while any required field is null, so it belongs after those fields are
 * filled. copyWithDefaults lets Java code copy a model using a bitmask.
 */
package com.valravel.motority.model.logbook

import android.annotation.SuppressLint
import app.handbook.HandbookGeneration
import app.listing.VehicleListing
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.LogbookDetails
import com.valravel.domain.model.common.City
import com.valravel.domain.model.handbook.HandbookCategory
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.handbook.VehicleProperty
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.users.Country
import java.io.Serializable

/**
 * Most fields are nullable so a model can describe a half-filled form. ownership and categories
 * are never null, and fromLogbookDetails defaults them to 1 and an empty list.
 */
data class VehicleDetailsModel(
    val slug: String?,
    val yearOfPurchase: Int?,
    val color: VehicleProperty?,
    val ownership: Int,
    val vin: String?,
    val yearOfIssue: Int?,
    val engine: VehicleProperty?,
    val engineDisplacement: Float?,
    val transmission: VehicleProperty?,
    val horsepower: Int?,
    val drivetrain: VehicleProperty?,
    val licensePlate: String?,
    val make: HandbookMake?,
    val model: HandbookModel?,
    val name: String?,
    val description: String?,
    val picture: Media?,
    val categories: List<HandbookCategory>,
    val cover: Media?,
    val customMakeOrModel: String?,
    val customGeneration: String?,
    val generation: HandbookGeneration?,
    val vehicleType: VehicleType?,
    val country: Country?,
    val city: City?
) : Serializable {
    // Placeholder values are compared by identity, not by content
    val isDefaultMake = DEFAULT_MAKE === make
    /**
     * These flags are computed once at construction, and copy() computes them again for the new
     * instance. A make or model equal in content to a placeholder but built elsewhere is not
     * flagged.
     */
    val isDefaultModel = DEFAULT_MODEL === model
    /**
     * DEFAULT_GENERATION and UNKNOWN_GENERATION share the same numeric arguments and differ only
     * in their string. Because they are separate objects, only identity tells them apart.
     */
    val isDefaultGeneration = DEFAULT_GENERATION === generation
    val isUnknownGeneration = UNKNOWN_GENERATION === generation

    companion object {
        @JvmField val DEFAULT_MAKE = HandbookMake("", "", null)
        @JvmField val DEFAULT_MODEL = HandbookModel("", "", null, VehicleType.CAR, null)
        @JvmField val DEFAULT_GENERATION = HandbookGeneration(-1, "default", -1)
        @JvmField val UNKNOWN_GENERATION = HandbookGeneration(-1, "unknown", -1)

        /**
         * copy() for the Java callers: bit i of mask set keeps the model's own value of the i-th
         * constructor argument, a cleared bit takes the argument given.
         */
        @JvmStatic
        fun copyWithDefaults(
            m: VehicleDetailsModel, slug: String?, yearOfPurchase: Int?, color: VehicleProperty?, ownership: Int,
            vin: String?, yearOfIssue: Int?, engine: VehicleProperty?, engineDisplacement: Float?,
            transmission: VehicleProperty?, horsepower: Int?, drivetrain: VehicleProperty?, licensePlate: String?,
            make: HandbookMake?, model: HandbookModel?, name: String?, description: String?, picture: Media?,
            categories: List<HandbookCategory>?, cover: Media?, customMakeOrModel: String?, customGeneration: String?,
            generation: HandbookGeneration?, vehicleType: VehicleType?, country: Country?, city: City?, mask: Int
        ): VehicleDetailsModel {
            // Reads bit i of mask. For example, with mask = 0b101, bit 0 keeps m.slug, bit 1 takes
            // the given yearOfPurchase and bit 2 keeps m.color. Only bits 0 to 24 are read.
            fun <T> pick(i: Int, own: T, given: T): T = if (mask shr i and 1 != 0) own else given
            // The arguments are positional, so their order must match the primary constructor. A
            // null categories falls back to m.categories even when bit 17 is clear, because the
            // field is non-null.
            return m.copy(
                pick(0, m.slug, slug), pick(1, m.yearOfPurchase, yearOfPurchase), pick(2, m.color, color),
                pick(3, m.ownership, ownership), pick(4, m.vin, vin), pick(5, m.yearOfIssue, yearOfIssue),
                pick(6, m.engine, engine), pick(7, m.engineDisplacement, engineDisplacement),
                pick(8, m.transmission, transmission), pick(9, m.horsepower, horsepower),
                pick(10, m.drivetrain, drivetrain), pick(11, m.licensePlate, licensePlate), pick(12, m.make, make),
                pick(13, m.model, model), pick(14, m.name, name), pick(15, m.description, description),
                pick(16, m.picture, picture), pick(17, m.categories, categories ?: m.categories),
                pick(18, m.cover, cover), pick(19, m.customMakeOrModel, customMakeOrModel),
                pick(20, m.customGeneration, customGeneration), pick(21, m.generation, generation),
                pick(22, m.vehicleType, vehicleType), pick(23, m.country, country), pick(24, m.city, city)
            )
        }

        /**
         * capitalize() below uses the default locale, and this annotation silences the lint
         * warning about it.
         */
        @SuppressLint("DefaultLocale")
        fun fromLogbookDetails(
            logbookDetails: LogbookDetails?,
            authorGeneralInfo: AuthorGeneralInfo?,
            vehicleType: VehicleType?,
            make: HandbookMake?,
            model: HandbookModel?
        ): VehicleDetailsModel {
            val slug = logbookDetails?.slug
            // Values from logbookDetails win: make comes from its model's make, and the make and
            // model arguments are used only when that is null. Color, engine, transmission and
            // drivetrain wrap their string as VehicleProperty(capitalized, raw), so "red" becomes
            // ("Red", "red"). The custom fields always start null. With a null logbookDetails,
            // most fields come out null and ownership comes out as 1.
            return VehicleDetailsModel(
                slug = slug,
                yearOfPurchase = logbookDetails?.yearOfPurchase,
                color = logbookDetails?.color?.run { VehicleProperty(capitalize(), this) },
                ownership = logbookDetails?.ownership ?: 1,
                vin = logbookDetails?.vin,
                yearOfIssue = logbookDetails?.yearOfIssue,
                engine = logbookDetails?.engine?.run { VehicleProperty(capitalize(), this) },
                engineDisplacement = logbookDetails?.engineDisplacement,
                transmission = logbookDetails?.transmission?.run { VehicleProperty(capitalize(), this) },
                horsepower = logbookDetails?.horsepower,
                drivetrain = logbookDetails?.drivetrain?.run { VehicleProperty(capitalize(), this) },
                licensePlate = logbookDetails?.licensePlate,
                make = logbookDetails?.model?.make ?: make,
                model = logbookDetails?.model ?: model,
                name = logbookDetails?.name,
                description = authorGeneralInfo?.description,
                picture = logbookDetails?.picture,
                categories = authorGeneralInfo?.categories ?: listOf(),
                generation = logbookDetails?.generation,
                cover = authorGeneralInfo?.cover,
                customMakeOrModel = null,
                customGeneration = null,
                vehicleType = vehicleType,
                country = logbookDetails?.country,
                city = logbookDetails?.city
            )
        }

        /**
         * The first null required field throws. slug, vin, picture, cover and licensePlate may
         * stay null. A placeholder model or generation becomes null. make, vehicleType and the
         * custom fields are not passed on.
         */
        fun toVehicleListing(details: VehicleDetailsModel): VehicleListing = with(details) {
            VehicleListing(
                slug = slug,
                name = name ?: propertyNotFilled("Name"),
                yearOfPurchase = yearOfPurchase ?: propertyNotFilled("Year of Purchase"),
                color = color ?: propertyNotFilled("Color"),
                vin = vin,
                yearOfIssue = yearOfIssue ?: propertyNotFilled("Year of Issue"),
                engine = engine ?: propertyNotFilled("Engine"),
                engineDisplacement = engineDisplacement
                    ?: propertyNotFilled("Engine Displacement"),
                transmission = transmission ?: propertyNotFilled("Transmission"),
                horsepower = horsepower ?: propertyNotFilled("Horsepower"),
                drivetrain = drivetrain ?: propertyNotFilled("Drivetrain"),
                photo = picture,
                description = description ?: propertyNotFilled("Description"),
                cover = cover,
                categories = categories,
                licensePlate = licensePlate,
                model = if (isDefaultModel) null else model,
                generation = if (isDefaultGeneration || isUnknownGeneration) null else generation,
                ownership = ownership,
                country = country ?: propertyNotFilled("Country"),
                city = city ?: propertyNotFilled("City")
            )
        }

        /**
         * The Nothing return type lets this sit on the right of ?: for a value of any type. It
         * never returns and always throws, with a message starting with the given label.
         */
        fun propertyNotFilled(property: String): Nothing =
            throw IllegalArgumentException("$property property not fill")
    }
}
