package kotlinx.android.synthetic.main.activity_main.view

import android.view.View
import android.widget.ImageView
import com.valravel.motority.R

// Views of layout/activity_main.xml, as the kotlin-android-extensions plugin made them.
val View.ivUserAvatar: ImageView get() = findViewById<ImageView>(R.id.ivUserAvatar)!!
