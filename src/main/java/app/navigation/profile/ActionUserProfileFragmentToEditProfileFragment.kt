/*
 * Bundles a user's details and general author info as arguments for the navigation action from the
 * user profile screen to the edit profile screen. getArguments writes each value under its own
 * key, preferring Parcelable over Serializable. It fails with UnsupportedOperationException if
 * either type supports neither.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.UserDetails
import com.valravel.motority.R
import java.io.Serializable

data class ActionUserProfileFragmentToEditProfileFragment(
  val userDetails: UserDetails,
  val generalInfo: AuthorGeneralInfo,
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_user_profile_fragment_to_editProfileFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the class, not the instance, so every call takes the same branch.
      if (Parcelable::class.java.isAssignableFrom(UserDetails::class.java)) {
        result.putParcelable("user_details", this.userDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserDetails::class.java)) {
        result.putSerializable("user_details", this.userDetails as Serializable)
      } else {
        throw UnsupportedOperationException(UserDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This runs only after user_details is stored. If this type fails the check, the exception
      // discards the partly filled Bundle.
      if (Parcelable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
        result.putParcelable("general_info", this.generalInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthorGeneralInfo::class.java)) {
        result.putSerializable("general_info", this.generalInfo as Serializable)
      } else {
        throw UnsupportedOperationException(AuthorGeneralInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
