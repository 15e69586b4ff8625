/*
 * Replaces the profile bottom sheet's background once the sheet is fully expanded. The new
 * MaterialShapeDrawable takes its shape from a rounding theme style. It copies the old drawable's
 * fill, tint, elevation and stroke, so only the corner shape changes. Sliding and every other
 * state leave the background untouched.
 */
package app.navigation.profile

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.profile.ProfileBottomSheetDialog

class ProfileBottomSheetRoundingCallback(
    private val dialog: ProfileBottomSheetDialog,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            val newShapeAppearanceModel =
                ShapeAppearanceModel.builder(
                    dialog.context,
                    0,
                    R.style.MotorityBottomSheetRoundingTheme,
                ).build()
            // This requires the sheet's current background to be a MaterialShapeDrawable; any
            // other background makes the cast throw.
            val oldShapeDrawable = bottomSheet.background as MaterialShapeDrawable
            val newShapeDrawable = MaterialShapeDrawable(newShapeAppearanceModel)
            // Lets the drawable apply the theme's elevation overlay to its fill, based on the
            // elevation copied from the old drawable.
            newShapeDrawable.initializeElevationOverlay(dialog.context)
            newShapeDrawable.fillColor = oldShapeDrawable.fillColor
            newShapeDrawable.tintList = oldShapeDrawable.tintList
            newShapeDrawable.elevation = oldShapeDrawable.elevation
            newShapeDrawable.strokeWidth = oldShapeDrawable.strokeWidth
            newShapeDrawable.strokeColor = oldShapeDrawable.strokeColor
            ViewCompat.setBackground(bottomSheet, newShapeDrawable)
        }
    }

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
    }
}
