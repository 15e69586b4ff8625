package app.onboarding;

import android.view.View;

import com.valravel.motority.ui.fragment.onboarding.OnboardingSelectModelFragment;

public final class SelectModelButtonClickListener implements View.OnClickListener {
    public final OnboardingSelectModelFragment fragment;

    public SelectModelButtonClickListener(OnboardingSelectModelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The clicked view is ignored. All handling lives in the fragment's navigateUp.
        this.fragment.navigateUp();
    }
}
