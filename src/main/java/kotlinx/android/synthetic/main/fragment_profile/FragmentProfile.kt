/*
 * Typed Fragment properties for a profile screen: a collapsing app bar, toolbar, cover, avatar,
 * badge, follow and manage buttons, a list, and error and not-found containers. Each read calls
 * requireView() and findViewById and caches nothing. It throws IllegalStateException when the
 * fragment has no view, NullPointerException when the id is absent, and ClassCastException when
 * the layout's class differs from the declared type.
 */
package kotlinx.android.synthetic.main.fragment_profile

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.valravel.motority.R

// Views of layout/fragment_profile.xml, as the kotlin-android-extensions plugin made them.
val Fragment.btnFollow: MaterialButton get() = requireView().findViewById<MaterialButton>(R.id.btnFollow)!!
/**
 * Typed as a plain Button, while btnFollow is a MaterialButton; a MaterialButton at this id would
 * still read fine, because it extends Button.
 */
val Fragment.btnManage: Button get() = requireView().findViewById<Button>(R.id.btnManage)!!
val Fragment.collapsingToolbar: CollapsingToolbarLayout get() = requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)!!
val Fragment.containerNotFound: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.containerNotFound)!!
val Fragment.errorContainer: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.errorContainer)!!
val Fragment.ibPickCover: ImageButton get() = requireView().findViewById<ImageButton>(R.id.ibPickCover)!!
val Fragment.ivAvatar: ImageView get() = requireView().findViewById<ImageView>(R.id.ivAvatar)!!
val Fragment.ivBadge: ImageView get() = requireView().findViewById<ImageView>(R.id.ivBadge)!!
val Fragment.ivCover: ImageView get() = requireView().findViewById<ImageView>(R.id.ivCover)!!
val Fragment.profileAppbar: AppBarLayout get() = requireView().findViewById<AppBarLayout>(R.id.profileAppbar)!!
/**
 * This is androidx.appcompat's Toolbar, not android.widget.Toolbar, and the layout must use the
 * same class.
 */
val Fragment.profileToolbar: Toolbar get() = requireView().findViewById<Toolbar>(R.id.profileToolbar)!!
val Fragment.rvItems: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvItems)!!
val Fragment.toolbarHeader: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.toolbarHeader)!!
