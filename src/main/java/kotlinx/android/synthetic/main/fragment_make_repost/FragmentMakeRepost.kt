/*
 * Typed Fragment properties for a repost composer's views, sixteen in all, each resolved by id
 * under requireView() on every read. The lookups share no state, so they can be read in any order.
 * They work only between the fragment's view creation and destruction; outside that window
 * requireView() throws IllegalStateException.
 */
package kotlinx.android.synthetic.main.fragment_make_repost

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valravel.motority.R
import com.valravel.motority.ui.views.GalleryView

// Views of layout/fragment_make_repost.xml, as the kotlin-android-extensions plugin made them.
val Fragment.btnClose: ImageButton get() = requireView().findViewById<ImageButton>(R.id.btnClose)!!
val Fragment.btnPostAuthorsToggle: ImageButton get() = requireView().findViewById<ImageButton>(R.id.btnPostAuthorsToggle)!!
/**
 * Typed as EditText, so its text comes back as an Editable that changes with later edits; copy it
 * with toString() before keeping it.
 */
val Fragment.etBody: EditText get() = requireView().findViewById<EditText>(R.id.etBody)!!
/**
 * The declared type is the app's own GalleryView; the layout must hold that class at feedGallery,
 * or the read throws ClassCastException.
 */
val Fragment.feedGallery: GalleryView get() = requireView().findViewById<GalleryView>(R.id.feedGallery)!!
val Fragment.flShadow: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.flShadow)!!
val Fragment.ibAccept: ImageButton get() = requireView().findViewById<ImageButton>(R.id.ibAccept)!!
val Fragment.imageContainer: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.imageContainer)!!
val Fragment.ivAvatarPostingAs: ImageView get() = requireView().findViewById<ImageView>(R.id.ivAvatarPostingAs)!!
val Fragment.ivRepostAvatar: ImageView get() = requireView().findViewById<ImageView>(R.id.ivRepostAvatar)!!
val Fragment.llPostAs: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.llPostAs)!!
val Fragment.rlUserBar: RelativeLayout get() = requireView().findViewById<RelativeLayout>(R.id.rlUserBar)!!
val Fragment.rvYourProfileAndChannels: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvYourProfileAndChannels)!!
val Fragment.tvAnnounce: TextView get() = requireView().findViewById<TextView>(R.id.tvAnnounce)!!
val Fragment.tvRemovedOrigin: TextView get() = requireView().findViewById<TextView>(R.id.tvRemovedOrigin)!!
val Fragment.tvRepostUsername: TextView get() = requireView().findViewById<TextView>(R.id.tvRepostUsername)!!
/**
 * A missing id is reported as NullPointerException by the !!, not as null.
 */
val Fragment.tvSymbolsLeft: TextView get() = requireView().findViewById<TextView>(R.id.tvSymbolsLeft)!!
