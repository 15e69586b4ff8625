package com.valravel.motority.ui.fragment.quabetix.adapters

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.quabetix.callbacks.MakePostMarker
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment
import com.valravel.motority.ui.fragment.quabetix.MakePostRequiredFragment
import g0.m.d.a0
import g0.m.d.j0_2

/**
 * Each step's enum ordinal is also its page position, so the order of MakePostSteps sets the page
 * order.
 */
class MakePostPageAdapter(
    private val requiredOnly: Boolean,
    fm: a0,
    val stepNavigator: MakePostMarker?,
) : j0_2(fm, 1) {
    /**
     * Holds the fragment that e returned for each position, until a drops that position again.
     */
    private val fragments = SparseArray<Fragment>()

    override fun l(position: Int): Fragment {
        when (position) {
            MakePostSteps.REQUIRED.ordinal -> return MakePostRequiredFragment().apply {
                limitBlocks = requiredOnly
            }
            MakePostSteps.ADDITIONAL.ordinal -> return MakePostAdditionalFragment()
        }
        // Any position outside the enum's ordinals is rejected here.
        throw IllegalArgumentException("bad steps adapter position: $position")
    }

    override fun a(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.a(container, position, obj)
    }

    override fun c(): Int {
        // The page count follows the enum size, so a new step also needs its own branch in l.
        return MakePostSteps.values().size
    }

    override fun e(container: ViewGroup, position: Int): Any {
        val fragment = super.e(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    /**
     * Exceptions from super.h are printed and swallowed, so the adapter carries on without that
     * state.
     */
    override fun h(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.h(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    enum class MakePostSteps {
        REQUIRED, ADDITIONAL,
    }
}
