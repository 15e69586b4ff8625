/*
 * Fills and saves the vehicle details form of a logbook edit screen. initialLoad reads the vehicle
 * properties and, when a slug is given, the stored logbook and its general info. It then builds
 * mModel and shows it in the view. onAcceptClicked saves mModel and passes the saved slug to the
 * view, so it relies on initialLoad having set mModel first. A failed save goes to onUpdateError.
 */
package com.valravel.motority.presentation.presenters.logbook

import app.author.profile.LogbookEditView
import app.handbook.HandbookVehicleProps
import app.handbook3.HandbookUseCase
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.domain.usecase.logbook.LogbookUseCase
import com.valravel.motority.model.logbook.VehicleDetailsModel
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class VehicleDetailsPresenter : BasePresenter<LogbookEditView>() {

    private val repository by inject<HandbookUseCase>()
    private val logbookUseCase by inject<LogbookUseCase>()

    /**
     * Both are set only by initialLoad; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mModel: VehicleDetailsModel
    lateinit var profile: HandbookVehicleProps

    suspend fun initialLoad(
            slug: String?,
            vehicleType: VehicleType?,
            generalInfo: AuthorGeneralInfo?,
            make: HandbookMake?,
            model: HandbookModel?) {
        profile = repository.repository.getVehicleProperties()
        val logbook = slug?.let { logbookUseCase.logbookRepository.getLogbook(slug) }
        // A stored logbook's model type wins over the passed one; a new logbook (null slug) uses
        // vehicleType, and if both are missing loading fails.
        val type = logbook?.model?.type ?: vehicleType ?: throw IllegalArgumentException("vehicle type cannot be null")
        // A stored logbook's general info is read afresh (as EditLogbookPresenter does): the one
        // handed over may predate an edit, and saving would put its old description back.
        val info = slug?.let { logbookUseCase.repository.getAuthorGeneralInfo(it) } ?: generalInfo
        mModel = VehicleDetailsModel.fromLogbookDetails(logbook, info, type, make, model)
        withUI {
            view.updateFields(mModel)
            view.hideLoading()
        }
    }

    fun onAcceptClicked() {
        launch(::onUpdateError) {
            // Builds the listing from the current form model at click time, so edits made after
            // load are included.
            val logbook = logbookUseCase.updateOrCreateLogbook(VehicleDetailsModel.toVehicleListing(mModel), null)
            withUI {
                view.hideLoadingDialog()
                view.onLogbookUpdated(logbook.details.slug)
            }
        }
    }

    /**
     * Hides both the loading view and the dialog, since a failure can leave either one showing.
     */
    fun onUpdateError(throwable: Throwable) {
        view.hideLoading()
        view.hideLoadingDialog()
    }

}
