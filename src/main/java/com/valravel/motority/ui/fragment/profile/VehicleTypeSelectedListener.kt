package com.valravel.motority.ui.fragment.profile

import com.valravel.domain.model.handbook.VehicleType

/** The profile sheet's vehicle type picker callback: the chosen type opens the vehicle details. */
class VehicleTypeSelectedListener(private val dialog: ProfileBottomSheetDialog) : (VehicleType) -> Unit {
    override fun invoke(vehicleType: VehicleType) = dialog.navigateToVehicleDetails(vehicleType)
}
