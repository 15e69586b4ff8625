package app.navigation.settings;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.users.UserSettings;

import java.io.Serializable;

/**
 * Navigation arguments for the notifications settings screen; userSettings is required.
 */
public final class NotificationsSettingsFragmentArgs implements androidx.navigation.NavArgs {

    public final UserSettings userSettings;

    public NotificationsSettingsFragmentArgs(UserSettings userSettings) {
        k0.k.b.g.e(userSettings, "userSettings");
        this.userSettings = userSettings;
    }

    @SuppressWarnings("unchecked")
    public static final NotificationsSettingsFragmentArgs fromBundle(Bundle bundle) {
        k0.k.b.g.e(bundle, "bundle");
        // Setting the class loader first lets Bundle unparcel the app's own UserSettings class.
        bundle.setClassLoader(NotificationsSettingsFragmentArgs.class.getClassLoader());
        // A missing key throws, because this argument has no default value.
        if (bundle.containsKey("userSettings")) {
            UserSettings settings;
            // The value can only be read from a Bundle if UserSettings is Parcelable or
            // Serializable; any other type throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(UserSettings.class) || Serializable.class.isAssignableFrom(UserSettings.class)) {
                settings = (UserSettings)bundle.get("userSettings");
                // A key that is present but holds null is rejected just like a missing key.
                if (settings == null) {
                    throw new IllegalArgumentException("Argument \"userSettings\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(UserSettings.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return new NotificationsSettingsFragmentArgs(settings);
        } else {
            throw new IllegalArgumentException("Required argument \"userSettings\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * equals and hashCode both depend only on userSettings, so equal instances hash the same.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationsSettingsFragmentArgs) {
                NotificationsSettingsFragmentArgs otherArgs = (NotificationsSettingsFragmentArgs)other;
                if (k0.k.b.g.a(userSettings, otherArgs.userSettings)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        UserSettings settings = userSettings;
        return settings != null ? settings.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationsSettingsFragmentArgs(userSettings=");
        builder.append((Object)userSettings);
        builder.append(")");
        return builder.toString();
    }
}
