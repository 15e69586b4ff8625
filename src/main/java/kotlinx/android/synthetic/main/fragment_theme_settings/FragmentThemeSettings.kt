package kotlinx.android.synthetic.main.fragment_theme_settings

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valravel.motority.R

// Views of layout/fragment_theme_settings.xml, as the kotlin-android-extensions plugin made them.
val Fragment.rvThemes: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvThemes)!!
