/*
 * Function-typed error handler that hides the presenter's sending state when sending the car
 * fails.
 */
package com.valravel.motority.presentation.presenters.onboarding

class SendCurrentCarErrorHandler(val presenter: OnboardingSelectModelPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view.hideSending()
    }
}
