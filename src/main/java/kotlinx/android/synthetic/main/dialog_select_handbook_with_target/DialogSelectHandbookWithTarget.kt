package kotlinx.android.synthetic.main.dialog_select_handbook_with_target

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valravel.motority.R

// Views of layout/dialog_select_handbook_with_target.xml, as the kotlin-android-extensions plugin made them.
val Fragment.containerCustomModel: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.containerCustomModel)!!
