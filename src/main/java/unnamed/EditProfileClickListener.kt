/*
 * Click handler for two edit-profile controls, chosen by action: 0 hides the main activity's
 * toolbar and notifications and expands the bottom sheet, while 1 brings them back and hides the
 * sheet.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.profile.EditProfileFragment

/**
 * The fragment and sheetBehavior are cast only on click, so a wrong type fails at that moment; any
 * action besides 0 or 1 throws NullPointerException.
 */
class EditProfileClickListener(val action: Int, val fragment: Any, val sheetBehavior: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                ((fragment as EditProfileFragment).activity as MainActivity).hideToolbarAndNotifications()
                (sheetBehavior as BottomSheetBehavior<*>).state = 3
            }
            1 -> {
                ((fragment as EditProfileFragment).activity as MainActivity).showToolbarAndNotifications()
                (sheetBehavior as BottomSheetBehavior<*>).state = 5
            }
            else -> throw NullPointerException()
        }
    }
}
