package kotlinx.android.synthetic.main.fragment_author_tags

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valravel.motority.R

// Views of layout/fragment_author_tags.xml, as the kotlin-android-extensions plugin made them.
val Fragment.rvItems: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvItems)!!
