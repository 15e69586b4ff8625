package com.valravel.motority.presentation.presenters.logbook

import r.a.a.e.b.handbook.HandbookPresenter
import app.author.profile.LoadingView
import com.valravel.domain.usecase.onboarding.OnboardingUseCase

fun HandbookPresenter.sendCar() = launchIOWithDefaults {
    // Submit is enabled only with both a make and a model: they become the current ride.
    getKoin().get<OnboardingUseCase>().setUserCurrentRideNotification(handbookMake!!, handbookModel!!)
    withUI {
        (view as LoadingView).hideLoading()
        view.navigateUp()
    }
}
