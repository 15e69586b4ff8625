package kotlinx.android.synthetic.main.fragment_registration_terms

import android.widget.Button
import androidx.fragment.app.Fragment
import com.valravel.motority.R

// Views of layout/fragment_registration_terms.xml, as the kotlin-android-extensions plugin made them.
val Fragment.btnProceed: Button get() = requireView().findViewById<Button>(R.id.btnProceed)!!
