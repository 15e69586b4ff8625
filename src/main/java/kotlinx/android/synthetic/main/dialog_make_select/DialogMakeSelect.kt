/*
 * Typed Fragment properties that find views by id on each read, with no caching. A read outside
 * the fragment's view lifetime throws from requireView().
 */
package kotlinx.android.synthetic.main.dialog_make_select

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valravel.motority.R

// Views of layout/dialog_make_select.xml, as the kotlin-android-extensions plugin made them.
val Fragment.containerCustomModel: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.containerCustomModel)!!
val Fragment.main_container: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.main_container)!!
/**
 * Typed as androidx.appcompat's SearchView; if the layout holds another class at this id, the read
 * fails with ClassCastException.
 */
val Fragment.searchView: SearchView get() = requireView().findViewById<SearchView>(R.id.searchView)!!
