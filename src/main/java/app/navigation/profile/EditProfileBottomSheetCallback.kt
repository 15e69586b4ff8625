/*
 * Restores the main activity's toolbar and notifications and hides the soft keyboard whenever the
 * edit profile bottom sheet closes.
 */
package app.navigation.profile

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.profile.EditProfileFragment
import com.valravel.motority.ui.utils.hideKeyboard

class EditProfileBottomSheetCallback(
    private val fragment: EditProfileFragment,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
    }

    /**
     * Collapsed and hidden both count as closed. Other states, such as expanded or dragging,
     * change nothing. The cast requires the fragment to be hosted by MainActivity.
     */
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            (fragment.activity as MainActivity).showToolbarAndNotifications()
            fragment.activity.hideKeyboard()
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            (fragment.activity as MainActivity).showToolbarAndNotifications()
            fragment.activity.hideKeyboard()
        }
    }
}
