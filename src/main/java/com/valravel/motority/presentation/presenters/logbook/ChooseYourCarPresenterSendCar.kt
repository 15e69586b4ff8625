package com.valravel.motority.presentation.presenters.logbook

import r.a.a.e.b.handbook.HandbookPresenter
import app.author.profile.LoadingView
import com.valravel.domain.usecase.onboarding.OnboardingUseCase

fun HandbookPresenter.sendCar() = launchIOWithDefaults {
    // Saves the chosen make and model as the current ride, then hides the loader and closes.
    getKoin().get<OnboardingUseCase>().setUserCurrentRideNotification(handbookMake!!, handbookModel!!)
    withUI {
        (view as LoadingView).hideLoading()
        view.navigateUp()
    }
}
