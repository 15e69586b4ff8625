/*
 * Typed Fragment properties for a list with empty, tip and error views. Each read calls
 * requireView(), which throws IllegalStateException while the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_interaction

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valravel.motority.R

// Views of layout/fragment_interaction.xml, as the kotlin-android-extensions plugin made them.
val Fragment.containerEmptyInteractions: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.containerEmptyInteractions)!!
val Fragment.errorContainer: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.errorContainer)!!
val Fragment.rvItems: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvItems)!!
/**
 * If an id appears more than once in the tree, findViewById returns the first match in depth-first
 * order.
 */
val Fragment.tvEmptyTip: TextView get() = requireView().findViewById<TextView>(R.id.tvEmptyTip)!!
