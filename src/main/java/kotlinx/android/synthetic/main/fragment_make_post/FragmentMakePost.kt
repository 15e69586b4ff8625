/*
 * Typed accessors for a multi-step post editor's views. Fifteen are on Fragment, and each looks up
 * its id under requireView() on every read; one is on Activity and searches the activity's own
 * window instead. No read caches its view, so each read costs a tree walk. An id absent from the
 * tree makes the !! throw NullPointerException. A layout class other than the declared type throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_make_post

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valravel.motority.R

// Views of layout/fragment_make_post.xml, as the kotlin-android-extensions plugin made them.
val Fragment.btnAddTitle: ImageButton get() = requireView().findViewById<ImageButton>(R.id.btnAddTitle)!!
val Fragment.btnInsertImage: ImageButton get() = requireView().findViewById<ImageButton>(R.id.btnInsertImage)!!
val Fragment.btnInsertYoutube: ImageButton get() = requireView().findViewById<ImageButton>(R.id.btnInsertYoutube)!!
val Fragment.btnNextPage: ImageButton get() = requireView().findViewById<ImageButton>(R.id.btnNextPage)!!
val Fragment.btnPostAuthorsToggle: ImageButton get() = requireView().findViewById<ImageButton>(R.id.btnPostAuthorsToggle)!!
val Fragment.btnPrevPage: ImageButton get() = requireView().findViewById<ImageButton>(R.id.btnPrevPage)!!
val Fragment.containerDrafts: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.containerDrafts)!!
val Fragment.flShadow: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.flShadow)!!
val Fragment.ivAvatarPostingAs: ImageView get() = requireView().findViewById<ImageView>(R.id.ivAvatarPostingAs)!!
val Fragment.llPostAs: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.llPostAs)!!
val Fragment.rlPostControls: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.rlPostControls)!!
val Fragment.rlUserBar: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.rlUserBar)!!
val Fragment.rvYourProfileAndChannels: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvYourProfileAndChannels)!!
val Fragment.tvDrafts: TextView get() = requireView().findViewById<TextView>(R.id.tvDrafts)!!
/**
 * Fragment and Activity both have a vpSteps property, and the receiver's type decides which one a
 * call resolves to.
 */
val Fragment.vpSteps: ViewPager get() = requireView().findViewById<ViewPager>(R.id.vpSteps)!!
/**
 * Needs no fragment view, because it finds the pager through Activity.findViewById. It works
 * whenever the activity's content tree holds vpSteps, including inside an attached fragment's
 * views. It throws NullPointerException when the pager is absent.
 */
val Activity.vpSteps: ViewPager get() = findViewById<ViewPager>(R.id.vpSteps)!!
