package kotlinx.android.synthetic.main.fragment_suggestion_posts

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valravel.motority.R

// Views of layout/fragment_suggestion_posts.xml, as the kotlin-android-extensions plugin made them.
val Fragment.containerEmptySearch: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.containerEmptySearch)!!
