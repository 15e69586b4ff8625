/*
 * Typed Fragment properties for a refreshable, searchable list screen. Each read calls
 * requireView() and findViewById afresh, so it throws before the view exists and after it is
 * destroyed.
 */
package kotlinx.android.synthetic.main.fragment_assing_staff

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valravel.motority.R

// Views of layout/fragment_assing_staff.xml, as the kotlin-android-extensions plugin made them.
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!
val Fragment.rvItems: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvItems)!!
/**
 * A missing id makes the !! throw NullPointerException rather than return null.
 */
val Fragment.searchView: SearchView get() = requireView().findViewById<SearchView>(R.id.searchView)!!
