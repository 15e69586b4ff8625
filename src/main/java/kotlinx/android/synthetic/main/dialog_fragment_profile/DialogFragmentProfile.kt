/*
 * Gives fragments typed getters for the profile dialog's views. Each call goes through
 * requireView, so reading one before onCreateView returns or after onDestroyView throws
 * IllegalStateException, and a view missing from the fragment's view throws at the !!.
 */
package kotlinx.android.synthetic.main.dialog_fragment_profile

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valravel.motority.R

// Views of layout/dialog_fragment_profile.xml, as the kotlin-android-extensions plugin made them.
val Fragment.addPosContainer: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.addPosContainer)!!
val Fragment.btnEarnMore: Button get() = requireView().findViewById<Button>(R.id.btnEarnMore)!!
val Fragment.btnInviteFriends: Button get() = requireView().findViewById<Button>(R.id.btnInviteFriends)!!
val Fragment.btnRedeem: Button get() = requireView().findViewById<Button>(R.id.btnRedeem)!!
val Fragment.createChannelContainer: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.createChannelContainer)!!
val Fragment.createLogBookContainer: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.createLogBookContainer)!!
/**
 * The activity's avatar getter uses a different id, ivUserAvatar, and a different receiver, so the
 * two do not clash.
 */
val Fragment.ivAvatar: ImageView get() = requireView().findViewById<ImageView>(R.id.ivAvatar)!!
val Fragment.profileContainer: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.profileContainer)!!
/**
 * Each read searches the view tree again, so code that sets up this list in several steps pays for
 * one lookup on every access.
 */
val Fragment.rvProfilePages: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvProfilePages)!!
val Fragment.settingsContainer: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.settingsContainer)!!
val Fragment.tvName: TextView get() = requireView().findViewById<TextView>(R.id.tvName)!!
val Fragment.tvPoints: TextView get() = requireView().findViewById<TextView>(R.id.tvPoints)!!
