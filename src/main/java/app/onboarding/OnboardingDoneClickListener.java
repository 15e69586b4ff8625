/*
 * Finishes onboarding from the make-selection screen on click. If the hosting activity is
 * MainActivity, notifications are refreshed and the start tooltip is shown; with any other
 * activity, or none, this step is skipped. Navigation up happens in every case.
 */
package app.onboarding;

import android.view.View;

import com.valravel.motority.ui.activity.MainActivity;
import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectMakeFragment;

public final class OnboardingDoneClickListener implements
                                        View.OnClickListener {
  public final OnboardingSelectMakeFragment fragment;

  public OnboardingDoneClickListener(OnboardingSelectMakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
    // instanceof is false for null, so a fragment with no activity gets null here and skips the
    // activity calls.
    MainActivity mainActivity = !(activity instanceof MainActivity) ? null : (MainActivity)activity;
    if (mainActivity != null) {
      mainActivity.refreshNotifications();
      // The start tooltip is shown only after the notifications have been refreshed, as when a model is chosen.
      mainActivity.showStartTooltip();
    }

    androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
  }
}
