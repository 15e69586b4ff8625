/*
 * Typed Fragment properties for nine SwitchCompat toggles, each found by id under requireView() on
 * every read. Setting isChecked through one of them also fires that switch's
 * OnCheckedChangeListener when the state actually changes. Code that loads saved values into these
 * switches must therefore take its listeners into account.
 */
package kotlinx.android.synthetic.main.fragment_notifications_settings

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.valravel.motority.R

// Views of layout/fragment_notifications_settings.xml, as the kotlin-android-extensions plugin made them.
val Fragment.switchComments: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.switchComments)!!
val Fragment.switchCommentsLikes: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.switchCommentsLikes)!!
val Fragment.switchFollowers: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.switchFollowers)!!
val Fragment.switchManagement: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.switchManagement)!!
val Fragment.switchNewPosts: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.switchNewPosts)!!
val Fragment.switchPostsLikes: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.switchPostsLikes)!!
val Fragment.switchReplies: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.switchReplies)!!
val Fragment.switchReposts: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.switchReposts)!!
/**
 * Each switch is a separate lookup, so reading all nine walks the view tree nine times.
 */
val Fragment.switchRewards: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.switchRewards)!!
