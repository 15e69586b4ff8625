package app.navigation.settings

import android.os.Bundle
import android.os.Parcelable
import com.valravel.domain.model.users.UserSettings
import com.valravel.motority.R
import g0.t.n
import java.io.Serializable

data class NotificationsSettingsAction(
    val userSettings: UserSettings
) : n {

    override fun c(): Int = R.id.action_settingsFragment_to_notificationsSettingsFragment

    override fun b(): Bundle {
        return Bundle().apply {
            // Parcelable is checked first, so if UserSettings implements both interfaces it is
            // stored as Parcelable. The receiver must read the same "userSettings" key.
            if (Parcelable::class.java.isAssignableFrom(UserSettings::class.java)) {
                putParcelable("userSettings", userSettings as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserSettings::class.java)) {
                putSerializable("userSettings", userSettings as Serializable)
            } else {
                // If UserSettings implements neither interface, every call to b() throws.
                throw UnsupportedOperationException(UserSettings::class.java.toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun toString(): String =
        "ActionSettingsFragmentToNotificationsSettingsFragment(userSettings=$userSettings)"
}
