/*
 * Typed Fragment properties for a tag search screen: a chip group, a loading bar, a list and a
 * query field, each found by id on every read.
 */
package kotlinx.android.synthetic.main.fragment_select_tags

import android.widget.ProgressBar
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.valravel.motority.R

// Views of layout/fragment_select_tags.xml, as the kotlin-android-extensions plugin made them.
val Fragment.cgTagSearch: ChipGroup get() = requireView().findViewById<ChipGroup>(R.id.cgTagSearch)!!
val Fragment.pbTagsLoading: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.pbTagsLoading)!!
val Fragment.rvTags: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvTags)!!
/**
 * This is android.widget.SearchView, not the androidx.appcompat class used elsewhere. Neither
 * class extends the other, so the layout must declare this exact type.
 */
val Fragment.svTagQuery: SearchView get() = requireView().findViewById<SearchView>(R.id.svTagQuery)!!
