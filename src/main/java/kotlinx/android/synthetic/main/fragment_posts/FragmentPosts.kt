/*
 * Typed Fragment properties for a refreshable list with an error view, looked up by id on each
 * read with no caching. requireView() throws outside the view's lifetime.
 */
package kotlinx.android.synthetic.main.fragment_posts

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valravel.motority.R

// Views of layout/fragment_posts.xml, as the kotlin-android-extensions plugin made them.
val Fragment.errorContainer: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.errorContainer)!!
val Fragment.refreshLayout: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!
/**
 * A missing rvItems id throws NullPointerException from the !!.
 */
val Fragment.rvItems: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvItems)!!
