package app.user.settings;

import com.valravel.domain.model.users.UserCurrentRide;

/**
 * Notifications, dark mode and location have both getter and setter; sound and vibration are
 * set-only here, and login state and ride count are read-only.
 */
public interface UserSettingsStore {
    /**
     * Returns notifications setting
     */
    boolean isNotificationsEnabled();

    /**
     * Update notifications current value
     */
    void setNotificationsEnabled(boolean value);

    /**
     * Returns dark mode setting.
     */
    boolean isDarkMode();

    /**
     * Update dark mode current value.
     */
    void setDarkMode(boolean value);

    /**
     * Returns location permission setting.
     */
    boolean isLocationEnabled();

    /**
     * Update location permission setting.
     */
    void setLocationEnabled(boolean value);

    /**
     * Determines user authorization status.
     */
    boolean isLoggedIn();

    /**
     * Returns rides count.
     */
    int getRideCount();

    /**
     * Update current ride details.
     */
    void setCurrentRide(UserCurrentRide ride);

    /**
     * Update sound settings.
     */
    void setSoundEnabled(boolean enabled);

    /**
     * Update vibration settings.
     */
    void setVibrationEnabled(boolean enabled);

    /**
     * Clears current ride details.
     */
    void clearCurrentRide();

    /**
     * Reset all settings.
     */
    void resetSettings();
}
