package app.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.motority.R

/**
 * Directions from make selection to model selection; the make and vehicle type go under the
 * "make" and "vehicle_type" keys that OnboardingSelectModelFragmentArgs reads.
 */
data class ActionSelectMakeFragmentToSelectModelFragment(val make: HandbookMake, val vehicleType: VehicleType) : NavDirections {
    override fun getActionId(): Int = R.id.action_selectMakeFragment_to_selectModelFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putSerializable("make", make)
        putSerializable("vehicle_type", vehicleType)
    }
}
