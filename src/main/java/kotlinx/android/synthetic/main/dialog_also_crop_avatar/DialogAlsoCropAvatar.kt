package kotlinx.android.synthetic.main.dialog_also_crop_avatar

import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.valravel.motority.R

// Views of layout/dialog_also_crop_avatar.xml, as the kotlin-android-extensions plugin made them.
val Fragment.btnAccept: Button get() = requireView().findViewById<Button>(R.id.btnAccept)!!
val Fragment.btnClose: ImageButton get() = requireView().findViewById<ImageButton>(R.id.btnClose)!!
