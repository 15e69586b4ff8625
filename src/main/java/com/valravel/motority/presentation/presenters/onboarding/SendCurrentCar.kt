/*
 * Sends the chosen make and model as the user's current ride in the background, then on the UI
 * thread hides the sending state and navigates back.
 */
package com.valravel.motority.presentation.presenters.onboarding

import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel

fun OnboardingSelectModelPresenter.sendCurrentCar(
    make: HandbookMake,
    model: HandbookModel
) = launchIOWithDefaults(errorHandler = SendCurrentCarErrorHandler(this)) {
    useCase.setUserCurrentRideNotification(make, model)

    withUI {
        view.hideSending()
        view.navigateUp()
    }
}
