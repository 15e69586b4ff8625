/*
 * Carries the Author from the user profile screen as the "user" argument of the navigation action
 * to the settings screen.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import java.io.Serializable

data class ActionUserProfileFragmentToSettingsFragment(
  val user: Author,
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_user_profile_fragment_to_settingsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable wins if Author implements both. Each cast runs only after its check passes, and
      // the annotation above silences the compiler's warning about these casts.
      if (Parcelable::class.java.isAssignableFrom(Author::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Author::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        throw UnsupportedOperationException(Author::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
