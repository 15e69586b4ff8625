package com.valravel.motority.ui.fragment.quabetix.adapters

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.quabetix.callbacks.MakePostMarker
import com.valravel.motority.ui.fragment.quabetix.MakePostAdditionalFragment
import com.valravel.motority.ui.fragment.quabetix.MakePostRequiredFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Each step's enum ordinal is also its page position, so the order of MakePostSteps sets the page
 * order.
 */
class MakePostPageAdapter(
    private val requiredOnly: Boolean,
    fm: FragmentManager,
    val stepNavigator: MakePostMarker?,
) : FragmentStatePagerAdapter(fm, 1) {
    /**
     * Holds the fragment that instantiateItem returned for each position, until destroyItem drops
     * that position again.
     */
    @JvmField val fragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        when (position) {
            MakePostSteps.REQUIRED.ordinal -> return MakePostRequiredFragment().apply {
                limitBlocks = requiredOnly
            }
            MakePostSteps.ADDITIONAL.ordinal -> return MakePostAdditionalFragment()
        }
        // Any position outside the enum's ordinals is rejected here.
        throw IllegalArgumentException("bad steps adapter position: $position")
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int {
        // The page count follows the enum size, so a new step also needs its own branch in getItem.
        return MakePostSteps.values().size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    /**
     * Exceptions from super.restoreState are printed and swallowed, so the adapter carries on
     * without that state.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    enum class MakePostSteps {
        REQUIRED, ADDITIONAL,
    }
}
