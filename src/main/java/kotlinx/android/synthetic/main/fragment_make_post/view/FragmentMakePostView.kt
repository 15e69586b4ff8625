package kotlinx.android.synthetic.main.fragment_make_post.view

import android.view.View
import android.widget.ImageView
import com.valravel.motority.R

// Views of layout/fragment_make_post.xml, as the kotlin-android-extensions plugin made them.
val View.ivAvatarPostingAs: ImageView get() = findViewById<ImageView>(R.id.ivAvatarPostingAs)!!
