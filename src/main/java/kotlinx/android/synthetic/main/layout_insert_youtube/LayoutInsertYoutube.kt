/*
 * Typed Fragment properties for a YouTube link form: clipboard and preview containers, an input
 * field, a TextInputLayout, and accept and collapse buttons. Each read finds its view by id under
 * requireView() and caches nothing.
 */
package kotlinx.android.synthetic.main.layout_insert_youtube

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.motority.R

// Views of layout/layout_insert_youtube.xml, as the kotlin-android-extensions plugin made them.
val Fragment.containerClipboard: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.containerClipboard)!!
val Fragment.containerPreview: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.containerPreview)!!
val Fragment.etYoutubeUrl: TextInputEditText get() = requireView().findViewById<TextInputEditText>(R.id.etYoutubeUrl)!!
/**
 * ibAccept is also defined in the make-repost package. The import picks which extension is used,
 * and both look up R.id.ibAccept in the fragment's view.
 */
val Fragment.ibAccept: ImageButton get() = requireView().findViewById<ImageButton>(R.id.ibAccept)!!
val Fragment.ibCollapse: ImageButton get() = requireView().findViewById<ImageButton>(R.id.ibCollapse)!!
val Fragment.ivPreview: ImageView get() = requireView().findViewById<ImageView>(R.id.ivPreview)!!
val Fragment.tilYoutubeUrl: TextInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.tilYoutubeUrl)!!
val Fragment.tvClipboard: TextView get() = requireView().findViewById<TextView>(R.id.tvClipboard)!!
