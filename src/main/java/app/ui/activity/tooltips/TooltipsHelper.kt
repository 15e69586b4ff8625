package app.ui.activity.tooltips

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravel.motority.R

/**
 * Finds the views the onboarding tooltips of [activity] point at.
 */
class TooltipsHelper(val activity: Activity) {

    /** The bottom navigation item at index (0 = first tab) inside mainView. */
    fun anchorFor(mainView: ConstraintLayout, index: Int): View {
        val menuView = mainView.findViewById<ViewGroup>(R.id.bottom_navigation)!!.getChildAt(0) as ViewGroup
        return menuView.getChildAt(index)
    }
}
