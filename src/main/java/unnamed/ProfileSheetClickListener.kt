/*
 * Click handler for the profile bottom sheet, where action picks one of four responses, all acting
 * on the ProfileBottomSheetDialog passed as owner. Actions 0 and 1 dismiss the sheet, then
 * navigate either to settings with the dialog's author or to the user profile. Actions 2 and 3
 * keep the sheet open and show a picker whose selection callback is bound to the same dialog. Any
 * other action throws NullPointerException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.settings.SelectCategoryFragment
import app.navigation.settings.SelectVehicleTypeFragment
import app.navigation.settings.SettingsFragmentArgs
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.handbook.AuthorMakeTarget
import com.valravel.motority.R
import com.valravel.motority.ui.fragment.profile.CategorySelectedListener
import com.valravel.motority.ui.fragment.profile.ProfileBottomSheetDialog
import com.valravel.motority.ui.fragment.profile.VehicleTypeSelectedListener
import java.io.Serializable

class ProfileSheetClickListener(val action: Int, val owner: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (owner as ProfileBottomSheetDialog).dismiss()
                // The author is wrapped in SettingsFragmentArgs and read back as args.user, so the
                // bundle carries that same Author under the key "user".
                val args = SettingsFragmentArgs((owner as ProfileBottomSheetDialog).author)
                // Pass the author to the settings screen as the "user" argument
                val bundle = Bundle()
                // The Author is stored as Parcelable when it implements it, otherwise as
                // Serializable. If it is neither, the click throws UnsupportedOperationException
                // and navigation never happens, although the sheet was already dismissed.
                if (Parcelable::class.java.isAssignableFrom(Author::class.java)) {
                    bundle.putParcelable("user", args.user as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Author::class.java)) {
                        val name: String = Author::class.java.name
                        throw UnsupportedOperationException(name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("user", args.user as Serializable)
                }
                (owner as ProfileBottomSheetDialog).findNavController().navigate(R.id.settingsFragment, bundle, null)
            }
            1 -> {
                (owner as ProfileBottomSheetDialog).dismiss()
                (owner as ProfileBottomSheetDialog).findNavController().navigate(R.id.user_profile_fragment, null, null)
            }
            2 -> {
                // The category picker is limited to channel targets, and its result goes to a
                // CategorySelectedListener built on this dialog.
                val fr = CategorySelectedListener(owner as ProfileBottomSheetDialog)
                val target = AuthorMakeTarget.CHANNEL
                SelectCategoryFragment().apply {
                    this.target = target
                    hintResId = R.string.hint_choose_page_category
                    onCategorySelected = fr
                }.show((owner as ProfileBottomSheetDialog).childFragmentManager, null)
            }
            3 -> {
                SelectVehicleTypeFragment().apply {
                    hintResId = R.string.hint_choose_vehicle_type
                    onVehicleTypeSelected = VehicleTypeSelectedListener(owner as ProfileBottomSheetDialog)
                }.show((owner as ProfileBottomSheetDialog).childFragmentManager, null)
            }
            else -> throw NullPointerException()
        }
    }
}
