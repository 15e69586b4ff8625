/*
 * Typed Fragment properties for a settings screen, fourteen in all: thirteen TextView rows and one
 * ConstraintLayout container. Each is looked up by id under requireView() on every read, and
 * nothing is cached.
 */
package kotlinx.android.synthetic.main.fragment_settings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.valravel.motority.R

// Views of layout/fragment_settings.xml, as the kotlin-android-extensions plugin made them.
val Fragment.containerTagsPreset: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.containerTagsPreset)!!
/**
 * Each row is its own lookup, so reading several of them repeats the tree walk for each.
 */
val Fragment.tvBlockedHint: TextView get() = requireView().findViewById<TextView>(R.id.tvBlockedHint)!!
val Fragment.tvChangeLanguageHint: TextView get() = requireView().findViewById<TextView>(R.id.tvChangeLanguageHint)!!
val Fragment.tvContactHint: TextView get() = requireView().findViewById<TextView>(R.id.tvContactHint)!!
val Fragment.tvCookiePolicy: TextView get() = requireView().findViewById<TextView>(R.id.tvCookiePolicy)!!
val Fragment.tvDeleteHint: TextView get() = requireView().findViewById<TextView>(R.id.tvDeleteHint)!!
val Fragment.tvLogoutHint: TextView get() = requireView().findViewById<TextView>(R.id.tvLogoutHint)!!
val Fragment.tvMuteHint: TextView get() = requireView().findViewById<TextView>(R.id.tvMuteHint)!!
val Fragment.tvPushNotificationHint: TextView get() = requireView().findViewById<TextView>(R.id.tvPushNotificationHint)!!
val Fragment.tvRateHint: TextView get() = requireView().findViewById<TextView>(R.id.tvRateHint)!!
val Fragment.tvRequestVerification: TextView get() = requireView().findViewById<TextView>(R.id.tvRequestVerification)!!
/**
 * Calling setText with an Int treats the value as a string resource id, not as a number, so a
 * count must be turned into a String first.
 */
val Fragment.tvTagsPresetCount: TextView get() = requireView().findViewById<TextView>(R.id.tvTagsPresetCount)!!
val Fragment.tvTermsOfService: TextView get() = requireView().findViewById<TextView>(R.id.tvTermsOfService)!!
val Fragment.tvThemeHint: TextView get() = requireView().findViewById<TextView>(R.id.tvThemeHint)!!
