package kotlinx.android.synthetic.main.fragment_muted_authors

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valravel.motority.R

// Views of layout/fragment_muted_authors.xml, as the kotlin-android-extensions plugin made them.
val Fragment.tvEmptyChannelsList: TextView get() = requireView().findViewById<TextView>(R.id.tvEmptyChannelsList)!!
