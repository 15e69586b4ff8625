/*
 * Typed Fragment properties for a tab strip and a ViewPager. Each read repeats findViewById under
 * requireView(), so both throw while the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_pager_interaction

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.valravel.motority.R

// Views of layout/fragment_pager_interaction.xml, as the kotlin-android-extensions plugin made them.
val Fragment.interactionTabs: TabLayout get() = requireView().findViewById<TabLayout>(R.id.interactionTabs)!!
val Fragment.vpInteraction: ViewPager get() = requireView().findViewById<ViewPager>(R.id.vpInteraction)!!
