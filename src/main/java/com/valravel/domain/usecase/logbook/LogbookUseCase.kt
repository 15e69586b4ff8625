package com.valravel.domain.usecase.logbook

import app.author.AuthorProfile
import app.listing.VehicleListing
import author.AuthorRepository
import data.logbook.LogbookRepository
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.LogbookDetails

/**
 * Domain use case for Logbook operations.
 */
class LogbookUseCase(
    val logbookRepository: LogbookRepository,
    val repository: AuthorRepository
) {

    /**
     * Converts Logbook data to [LogbookDetails].
     */
    fun toLogbookDetails(logbook: VehicleListing): LogbookDetails {
        // Fields the listing does not carry (owner, condition, body style, timestamps) are left
        // empty; the server keeps its own values for them.
        return LogbookDetails(
            slug = logbook.slug ?: "",
            ownerSlug = "",
            name = logbook.name,
            yearOfPurchase = logbook.yearOfPurchase,
            color = logbook.color.value,
            condition = null,
            vin = logbook.vin,
            bodyStyle = null,
            yearOfIssue = logbook.yearOfIssue,
            engine = logbook.engine.value,
            engineDisplacement = logbook.engineDisplacement,
            transmission = logbook.transmission.value,
            horsepower = logbook.horsepower,
            drivetrain = logbook.drivetrain.value,
            licensePlate = logbook.licensePlate,
            createdAt = "",
            updatedAt = "",
            model = logbook.model,
            picture = logbook.photo,
            ownership = logbook.ownership,
            generation = logbook.generation,
            country = logbook.country,
            city = logbook.city
        )
    }

    /**
     * Updates the author from Logbook data, creating it when there is nothing to update,
     * then deletes the logbook entry if an id is given.
     */
    suspend fun updateOrCreateLogbook(logbook: VehicleListing, logbookId: String?): AuthorProfile {
        val logbookDetails = toLogbookDetails(logbook)
        val generalInfo = AuthorGeneralInfo(
            cover = logbook.cover,
            description = logbook.description,
            categories = logbook.categories
        )

        // A listing without a slug has no author to update, so one is created directly.
        val author = if (logbook.slug == null) {
            repository.createAuthor(logbookDetails, generalInfo)
        } else {
            // Try to update; if nothing was updated, create
            val updated = repository.updateAuthor(logbook.slug!!, logbookDetails, generalInfo)
            // A null result from the update means nothing matched, so a new author is created
            // instead.
            updated ?: repository.createAuthor(logbookDetails, generalInfo)
        }
        // Deletion runs only after the save returns, even if the author is null; if saving throws,
        // the entry is kept.
        if (logbookId != null) {
            logbookRepository.deleteLogbookEntry(logbookId)
        }
        return author
    }

}
