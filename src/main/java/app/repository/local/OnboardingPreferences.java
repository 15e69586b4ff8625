/*
 * Keeps onboarding and current-ride state in Hawk under fixed string keys. These cover flags for
 * onboarding, unauthorized onboarding and feedback having been shown, a flag hiding the ride for
 * the session, a post-shown counter and the stored UserCurrentRide. Each getter falls back to
 * false or 0 when its key was never written, and resetSettings clears the ride alone.
 */
package app.repository.local;

import com.valravel.domain.model.users.UserCurrentRide;
import com.orhanobut.hawk.Hawk;

import app.user.settings.UserSettingsStore;

/**
 * Hawk settings storage.
 */
public final class OnboardingPreferences implements UserSettingsStore {

    /**
     * These keys identify the values in Hawk storage, so renaming one makes previously saved
     * values unreachable.
     */
    private static final String POST_SHOWN_COUNT = "com.valravel.motority.ui.fragment.onboarding.extras.POST_SHOWN_COUNT";

    private static final String USER_CURRENT_RIDE = "com.valravel.motority.ui.fragment.onboarding.extras.USER_CURRENT_RIDE";

    private static final String USER_CURRENT_RIDE_FORCE_CLOSE = "com.valravel.motority.ui.fragment.onboarding.extras.USER_CURRENT_RIDE_FORCE_CLOSE";

    private static final String ONBOARDING_WAS_SHOW = "com.valravel.motority.ui.fragment.onboarding.extras.ONBOARDING_WAS_SHOW";

    private static final String UNAUTHORIZED_ONBOARDING_WAS_SHOW = "com.valravel.motority.ui.fragment.onboarding.extras.UNAUTHORIZED_ONBOARDING_WAS_SHOW";

    private static final String FEEDBACK_WAS_SHOW = "com.valravel.motority.ui.fragment.onboarding.extras.FEEDBACK_WAS_SHOW";

    @Override
    public void setVibrationEnabled(boolean vibrationEnabled) {
        // With no stored ride this call does nothing; otherwise it saves a new UserCurrentRide
        // with only the first field replaced and the same make and model.
        UserCurrentRide currentRide = Hawk.get(USER_CURRENT_RIDE, null);
        if (currentRide != null) {
            currentRide = new UserCurrentRide(vibrationEnabled, currentRide.make, currentRide.model);
            setCurrentRide(currentRide);
        }
    }

    @Override
    public void setFeedbackShown(boolean show) {
        Hawk.put(FEEDBACK_WAS_SHOW, show);
    }

    @Override
    public boolean isUnauthorizedOnboardingShown() {
        return Hawk.get(UNAUTHORIZED_ONBOARDING_WAS_SHOW, false);
    }

    @Override
    public void setIsUnauthorizedOnboardingShown(boolean show) {
        Hawk.put(UNAUTHORIZED_ONBOARDING_WAS_SHOW, show);
    }

    @Override
    public boolean isOnboardingShown() {
        return Hawk.get(ONBOARDING_WAS_SHOW, false);
    }

    @Override
    public void setIsOnboardingShown(boolean show) {
        Hawk.put(ONBOARDING_WAS_SHOW, show);
    }

    @Override
    public boolean isRideHiddenForSession() {
        return Hawk.get(USER_CURRENT_RIDE_FORCE_CLOSE, false);
    }

    @Override
    public boolean isFeedbackShown() {
        return Hawk.get(FEEDBACK_WAS_SHOW, false);
    }

    @Override
    public void setCurrentRide(UserCurrentRide userCurrentRide) {
        Hawk.put(USER_CURRENT_RIDE, userCurrentRide);
    }

    @Override
    public void setRideHiddenForSession(boolean notified) {
        Hawk.put(USER_CURRENT_RIDE_FORCE_CLOSE, notified);
    }


    @Override
    public int getPostShownCount() {
        return Hawk.get(POST_SHOWN_COUNT, 0);
    }

    @Override
    public void incrementPostShownCount() {
        // Reads then writes the counter: 0 when absent becomes 1, and a stored 2 becomes 3.
        Hawk.put(POST_SHOWN_COUNT, getPostShownCount() + 1);
    }

    @Override
    public void resetSettings() {
        // Only the ride is removed; the onboarding flags, the session-hide flag and the post
        // counter keep their values.
        Hawk.delete(USER_CURRENT_RIDE);
    }

}
