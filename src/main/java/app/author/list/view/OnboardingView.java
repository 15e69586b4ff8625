package app.author.list.view;

import app.injection.i;

/**
 * closeOnboarding is the only call declared here and the only one OnboardingPresenter forwards.
 */
public interface OnboardingView extends i {
    void closeOnboarding();
}
