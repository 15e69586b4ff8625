/*
 * Fades a profile app bar between its expanded and collapsed looks as it scrolls. Each offset
 * change becomes a fraction that sets the header's alpha. The same fraction blends the bar and
 * toolbar background between the background colour and scrimColor. It also tints the navigation,
 * overflow and menu icons between the primary icon colour and titleColor. Callers can change
 * titleColor and scrimColor, and the next offset change uses the new values.
 */
package app.navigation

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.valravel.motority.R
import java.lang.ref.WeakReference

class ProfileAppBarListener(context: Context) : AppBarLayout.OnOffsetChangedListener {

    val contextRef = WeakReference(context)
    private val colorEvaluator = ArgbEvaluator()

    private var primaryIconColor = getColor(context, R.color.colorIconPrimary)
    private var backgroundColor = getColor(context, R.color.colorBackgroundPrimary)
    // The icons' colour with the bar expanded; the profile screen sets it to white over a cover
    val defaultTitleColor = getColor(context, R.color.colorIconColorBg)
    var titleColor = defaultTitleColor
    var scrimColor = Color.parseColor("#3D000000")

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed, so
        // this is 1 expanded and 0 collapsed; e.g. range 300 at offset -150 gives 0.5.
        val percentage = (appBarLayout.totalScrollRange + verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        val toolbarHeader: ConstraintLayout = appBarLayout.findViewById(R.id.toolbarHeader)
        toolbarHeader.alpha = percentage

        // ArgbEvaluator returns the start colour at 0 and the end colour at 1, so the collapsed
        // bar shows backgroundColor and the expanded bar shows scrimColor.
        val colorValue = colorEvaluator.evaluate(percentage, backgroundColor, scrimColor) as Int
        appBarLayout.setBackgroundColor(colorValue)

        val profileToolbar: Toolbar = appBarLayout.findViewById(R.id.profileToolbar)
        profileToolbar.setBackgroundColor(colorValue)

        val iconValue = colorEvaluator.evaluate(percentage, primaryIconColor, titleColor) as Int
        // SRC_IN keeps each icon's shape and replaces its colour; one filter is shared by every
        // icon tinted below.
        val iconTint = PorterDuffColorFilter(iconValue, PorterDuff.Mode.SRC_IN)
        profileToolbar.navigationIcon?.colorFilter = iconTint
        profileToolbar.overflowIcon?.colorFilter = iconTint

        profileToolbar.menu.children.forEach {
            it.icon?.colorFilter = iconTint
        }

    }

}
