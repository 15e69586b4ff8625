/*
 * Holds one logbook record's data as a data class. It passes PosterType.LOGBOOK, plus the same
 * slug and picture it overrides, to the AuthorDetails base constructor.
 */
package com.valravel.domain.model.author

import app.handbook.HandbookGeneration
import com.valravel.domain.model.common.City
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.users.Country
import com.valravel.domain.repository.poster.PosterType

data class LogbookDetails(
    override val slug: String,
    val ownerSlug: String,
    val name: String?,
    val yearOfPurchase: Int,
    val color: String,
    val condition: Int?,
    val vin: String?,
    val bodyStyle: String?,
    val yearOfIssue: Int,
    val engine: String,
    val engineDisplacement: Float,
    val transmission: String,
    val horsepower: Int,
    val drivetrain: String,
    val licensePlate: String?,
    val createdAt: String,
    val updatedAt: String,
    @JvmField val model: HandbookModel?,
    override val picture: Media?,
    val ownership: Int?,
    val generation: HandbookGeneration?,
    val country: Country?,
    val city: City?,
) : AuthorDetails(PosterType.LOGBOOK, slug, picture)
