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
    private val logbookRepository: LogbookRepository,
    private val repository: AuthorRepository
) {

    /**
     * Converts Logbook data to [LogbookDetails].
     */
    fun toLogbookDetails(logbook: VehicleListing): LogbookDetails {
        // Fields with no source in the listing get the literal "undefined", and colorName is
        // always null.
        return LogbookDetails(
            id = logbook.slug ?: "",
            locale = "undefined",
            carName = logbook.name,
            mileage = logbook.mileage,
            colorCode = logbook.color.value,
            colorName = null,
            numberPlate = logbook.photo,
            countryPlate = "undefined",
            year = logbook.year,
            carFuelType = logbook.engine.value,
            logo = logbook.price,
            carTransmission = logbook.transmission.value,
            carDoorOpen = logbook.doorCount,
            carDriverSide = logbook.drivetrain.value,
            carBootOpen = logbook.vin,
            engineCapacity = "undefined",
            bootId = "undefined",
            carModel = logbook.model,
            car = logbook.car,
            previousCarOwner = logbook.ownerCount,
            carOwnerFullName = logbook.generation,
            country = logbook.country,
            city = logbook.city
        )
    }

    /**
     * Updates the author from Logbook data, creating it when there is nothing to update,
     * then deletes the logbook entry if an id is given.
     */
    suspend fun updateOrCreateLogbook(logbook: VehicleListing, logbookId: String?): AuthorProfile? {
        val logbookDetails = toLogbookDetails(logbook)
        val generalInfo = AuthorGeneralInfo(
            avatar = logbook.thumbnail,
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
