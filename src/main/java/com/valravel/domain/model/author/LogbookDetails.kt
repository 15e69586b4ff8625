package com.valravel.domain.model.author

import app.handbook.HandbookGeneration
import com.valravel.domain.model.common.City
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.users.Country
import com.valravel.domain.repository.poster.PosterType

/**
 * Always passed to the base class as PosterType.LOGBOOK, with the same slug and picture it
 * overrides. Data-class equality and copy cover only constructor properties, and the timestamps
 * stay raw strings.
 */
data class LogbookDetails(
    override val slug: String,
    @JvmField val ownerSlug: String,
    @JvmField val name: String?,
    @JvmField val yearOfPurchase: Int,
    @JvmField val color: String,
    @JvmField val condition: Int?,
    @JvmField val vin: String?,
    @JvmField val bodyStyle: String?,
    @JvmField val yearOfIssue: Int,
    @JvmField val engine: String,
    @JvmField val engineDisplacement: Float,
    @JvmField val transmission: String,
    @JvmField val horsepower: Int,
    @JvmField val drivetrain: String,
    @JvmField val licensePlate: String?,
    @JvmField val createdAt: String,
    @JvmField val updatedAt: String,
    @JvmField val model: HandbookModel?,
    override val picture: Media?,
    @JvmField val ownership: Int?,
    @JvmField val generation: HandbookGeneration?,
    @JvmField val country: Country?,
    @JvmField val city: City?,
) : AuthorDetails(PosterType.LOGBOOK, slug, picture)
