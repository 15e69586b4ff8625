/*
 * Loads vehicle details for creating or editing a logbook, shows them, then saves them and reports
 * the result or form errors. initialLoad fills the shared vehicleDetails field, either from
 * passed-in details or, for an existing slug, from two repository fetches. It then hides loading
 * and shows the details. updateLogbook turns the details into a listing, builds a description only
 * for new logbooks and saves. onUpdateError maps validation errors to fields and clears both
 * loading indicators.
 */
package com.valravel.motority.presentation.presenters.logbook

import app.author.profile.LogbookCreateView
import com.valravel.data.exceptions.FormValidationException
import com.valravel.domain.usecase.logbook.LogbookUseCase
import com.valravel.motority.model.logbook.VehicleDetailsModel
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class EditLogbookPresenter : BasePresenter<LogbookCreateView>() {

    private val logbookUseCase: LogbookUseCase by inject()

    /**
     * Stays null if neither a slug nor details are given; the view then only hides loading.
     */
    @JvmField var vehicleDetails: VehicleDetailsModel? = null

    suspend fun initialLoad(slug: String?, details: VehicleDetailsModel?) {

        if (slug == null) {
            // Null details leave any earlier value in place.
            details?.let { vehicleDetails = it }
        } else {
            // Both fetches use the same slug, and the vehicle type comes from the fetched
            // logbook's model.
            val logbook = logbookUseCase.logbookRepository.getLogbook(slug)
            val vehicleDetailsRaw = logbookUseCase.repository.getAuthorGeneralInfo(slug)

            vehicleDetails =
                VehicleDetailsModel.fromLogbookDetails(
                    logbook,
                    vehicleDetailsRaw,
                    logbook.model?.type,
                    null,
                    null
                )
        }

        withUI {
            view.hideLoading()

            vehicleDetails?.let { view.showLogbook(it) }
        }
    }

    suspend fun updateLogbook(details: VehicleDetailsModel) {
        val vehicleListing = VehicleDetailsModel.toVehicleListing(details)

        val description =
            if (details.slug == null) {
                // A new logbook gets a description built from the chosen make and model
                val make = details.make
                val makeString = if (make != null && !details.isDefaultMake) "Make: ${make.name}" else null

                if (makeString != null) {
                    val modelString = vehicleListing.model?.let { model -> "Model: ${model.name}" }

                    if (modelString != null) {
                        // A chosen generation means no description. With a make and a model but no
                        // generation, the result is "Make: X; Model: Y; Custom: G".
                        if (vehicleListing.generation != null) {
                            null
                        } else {
                            "$makeString; $modelString; Custom: ${details.customGeneration}"
                        }
                    } else {
                        "$makeString; Custom: ${details.customMakeOrModel}"
                    }
                } else {
                    "Custom ${details.customMakeOrModel}"
                }
            } else {
                // Existing logbooks always send a null description.
                null
            }

        val response = logbookUseCase.updateOrCreateLogbook(vehicleListing, description)

        withUI {
            view.hideLoadingDialog()
            view.onLogbookCreated(response.author.slug)
        }
    }

    fun onUpdateError(e: Throwable) {
        if (e is FormValidationException) {
            val error = e.error

            val descErrors = error.errors["authorGeneralInformation.description"]

            // Only the first message per field is shown.
            descErrors?.let { view.showDescriptionError(it.first().message) }

            val nameErrors = error.errors["logbook.name"]

            nameErrors?.let { view.showNameError(it.first().message) }
        }

        // Runs for every error, not only validation errors, so neither loading indicator stays
        // visible.
        view.hideLoading()
        view.hideLoadingDialog()
    }
}
