/*
 * Builds the navigation request from settings to the notification settings screen: getActionId
 * names the navigation action and getArguments packs the user settings into a Bundle under the key
 * "userSettings", which the destination must read with that same key. The branch is picked from
 * the declared UserSettings class, so each call takes the same path.
 */
package app.navigation.settings

import android.os.Bundle
import android.os.Parcelable
import com.valravel.domain.model.users.UserSettings
import com.valravel.motority.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class NotificationsSettingsAction(
    val userSettings: UserSettings
) : NavDirections {

    override fun getActionId(): Int = R.id.action_settingsFragment_to_notificationsSettingsFragment

    override fun getArguments(): Bundle {
        return Bundle().apply {
            // Parcelable is tested first, so a type that implements both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(UserSettings::class.java)) {
                putParcelable("userSettings", userSettings as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserSettings::class.java)) {
                putSerializable("userSettings", userSettings as Serializable)
            } else {
                // If UserSettings implements neither interface, every call to getArguments() throws.
                throw UnsupportedOperationException(UserSettings::class.java.toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String =
        "ActionSettingsFragmentToNotificationsSettingsFragment(userSettings=$userSettings)"
}
