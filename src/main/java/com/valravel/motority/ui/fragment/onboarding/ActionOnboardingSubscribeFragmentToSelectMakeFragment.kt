package com.valravel.motority.ui.fragment.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.motority.R

/**
 * Directions from the subscribe step to make selection; the vehicle type goes under the
 * "vehicle_type" key that OnboardingSelectMakeFragmentArgs reads.
 */
data class ActionOnboardingSubscribeFragmentToSelectMakeFragment(val vehicleType: VehicleType) : NavDirections {
    override fun getActionId(): Int = R.id.action_onboardingSubscribeFragment_to_selectMakeFragment

    override fun getArguments(): Bundle = Bundle().apply { putSerializable("vehicle_type", vehicleType) }
}
