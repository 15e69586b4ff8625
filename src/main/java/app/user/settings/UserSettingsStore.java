package app.user.settings;

import com.valravel.domain.model.users.UserCurrentRide;

/**
 * The onboarding, unauthorized onboarding and ride-hidden flags have both getter and setter;
 * vibration is set-only here, and the feedback flag and ride count are read-only.
 */
public interface UserSettingsStore {
    /**
     * Whether the onboarding for signed-out users was shown.
     */
    boolean isUnauthorizedOnboardingShown();

    /**
     * Update notifications current value
     */
    void setNotificationsEnabled(boolean value);

    /**
     * Whether the onboarding was shown.
     */
    boolean isOnboardingShown();

    /**
     * Update the signed-out onboarding flag.
     */
    void setIsUnauthorizedOnboardingShown(boolean value);

    /**
     * Whether the current-ride banner is hidden for this session.
     */
    boolean isRideHiddenForSession();

    /**
     * Update the onboarding flag.
     */
    void setIsOnboardingShown(boolean value);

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
     * Hide or show the current-ride banner for this session.
     */
    void setRideHiddenForSession(boolean enabled);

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
