package app.user.settings;

import com.valravel.domain.model.users.UserCurrentRide;

/**
 * The onboarding, unauthorized onboarding, ride-hidden and feedback flags have both getter and
 * setter; vibration is set-only here, and the shown-post count is read and incremented.
 */
public interface UserSettingsStore {
    /**
     * Whether the onboarding for signed-out users was shown.
     */
    boolean isUnauthorizedOnboardingShown();

    /**
     * Update the feedback-popup-shown flag.
     */
    void setFeedbackShown(boolean value);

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
     * Whether the feedback popup was shown.
     */
    boolean isFeedbackShown();

    /**
     * Returns how many posts were shown.
     */
    int getPostShownCount();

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
     * Counts one more shown post.
     */
    void incrementPostShownCount();

    /**
     * Reset all settings.
     */
    void resetSettings();
}
