/*
 * Shows a logbook profile: after author info loads, it fetches the logbook's owner in an IO
 * coroutine and passes it with the details to the view on the UI thread.
 */
package com.valravel.motority.presentation.presenters.logbook

import app.author.AuthorProfile
import app.author.profile.ProfileView
import com.valravel.domain.model.author.LogbookDetails
import com.valravel.domain.model.media.Media
import com.valravel.domain.usecase.logbook.LogbookUseCase
import com.valravel.motority.presentation.presenters.profile.BaseAuthorPresenter
import org.koin.core.inject

class LogbookPresenter : BaseAuthorPresenter<ProfileView>() {

    private val logbookUseCase: LogbookUseCase by inject()

    override fun onAuthorInfoLoaded() {
        launchIO {
            // Ends without updating the view when no detailed author is loaded or its details are
            // not logbook details.
            val details = detailedAuthor?.details as? LogbookDetails ?: return@launchIO
            val owner = logbookUseCase.repository.getAuthorAsync(details.ownerSlug)
            withUI {
                view.updateOwner(details, owner)
            }
        }
    }

    override fun buildAuthorDetails(
        profile: AuthorProfile,
        media: Media?
    ) = (profile.details as LogbookDetails).run {
        // Copies the profile's logbook details field by field, but media here resolves to the
        // argument, not the receiver.
        LogbookDetails(
            slug, ownerSlug, name, yearOfPurchase, color, condition, vin, bodyStyle,
            yearOfIssue, engine, engineDisplacement, transmission, horsepower, drivetrain,
            licensePlate, createdAt, updatedAt, model, media, ownership, generation, country, city
        )
    }
}
