/*
 * Hosts two InteractionFragment tabs, SELF at position 0 and FOLLOWING at position 1, in a
 * ViewPager linked to a tab layout. The adapter records each live page in a position-keyed
 * SparseArray as the pager instantiates and destroys it. The host uses that record to call
 * onViewsReleased on the page shown when a tab is selected and on resume. The adapter is built in
 * onCreate, so it exists before onViewCreated and onResume use it.
 */
package com.valravel.motority.ui.fragment.interaction

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.ui.base.ViewReleaseCallback
import app.interaction.InteractionFragmentArgs
import com.valravel.motority.R
import com.valravel.motority.presentation.view.interaction.InteractionViewType
import com.valravel.motority.ui.fragment.base.BaseTabFragment
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.fragment_pager_interaction.*

class InteractionPagerFragment : BaseTabFragment() {

    private lateinit var pagerAdapter: InteractionPagerAdapter

    override fun isAnalyticsEnabled(): Boolean = false

    override fun isClearMenuEnabled(): Boolean = false

    override fun onDestroyView() {
        // Unlinks the tabs and drops the page listeners before the views go, so neither keeps
        // referring to the destroyed pager.
        interactionTabs.setupWithViewPager(null)
        vpInteraction.clearOnPageChangeListeners()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val fragmentHolder = pagerAdapter.fragments
        // The lookup yields null before the pager has instantiated the current page, hence the
        // safe call.
        val fragment = fragmentHolder[vpInteraction.currentItem]
        fragment?.onViewsReleased()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interactionTabs.setupWithViewPager(vpInteraction)
        vpInteraction.adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both page fragments alive while the pager
        // exists, so switching tabs does not rebuild a list.
        vpInteraction.offscreenPageLimit = 2
        vpInteraction.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // do nothing
            }

            override fun onPageSelected(position: Int) {
                pagerAdapter.fragments[position].onViewsReleased()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // childFragmentManager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = InteractionPagerAdapter(requireContext(), childFragmentManager)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pager_interaction, container, false)
    }

    // The behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
    // resumed; the suppression covers passing it as a raw int.
    @SuppressLint("WrongConstant")
    private class InteractionPagerAdapter(
        context: Context,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, 1) {

        /**
         * Maps page position to the live page. Entries are added in instantiateItem and removed in
         * destroyItem before super runs.
         */
        var fragments = SparseArray<ViewReleaseCallback>()

        /**
         * Held weakly so the adapter does not keep the context alive; once it is gone,
         * getPageTitle falls back to fixed English titles.
         */
        private val contextRef = WeakReference(context)

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            fragments.remove(position)
            super.destroyItem(container, position, item)
        }

        override fun getCount(): Int {
            // Position 0 is the SELF page and position 1 is FOLLOWING. The titles in getPageTitle and the
            // arguments in getItem must keep this order.
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) {
                contextRef.get()?.getString(R.string.interaction_you_tab) ?: "YOU"
            } else {
                contextRef.get()?.getString(R.string.interaction_following_tab) ?: "FOLLOWING"
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super returns the existing page or creates one through getItem; the cast requires
            // every page to implement ViewReleaseCallback, which InteractionFragment does.
            val fragment = super.instantiateItem(container, position) as ViewReleaseCallback
            fragments.put(position, fragment)
            return fragment
        }

        override fun getItem(position: Int): Fragment {
            val fragment = InteractionFragment()
            // InteractionFragment reads this bundle through navArgs to choose its list type.
            fragment.arguments = if (position == 0) {
                InteractionFragmentArgs(InteractionViewType.SELF)
            } else {
                InteractionFragmentArgs(InteractionViewType.FOLLOWING)
            }.toBundle()
            return fragment
        }
    }
}
