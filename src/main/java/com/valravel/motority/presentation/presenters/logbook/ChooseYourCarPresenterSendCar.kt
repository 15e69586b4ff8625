package com.valravel.motority.presentation.presenters.logbook

import r.a.a.e.b.handbook.HandbookPresenter
import app.author.profile.LoadingView
import kotlinx.coroutines.delay

fun HandbookPresenter.sendCar() = launchIOWithDefaults {
    // Fixed 5000 ms pause before the loader is hidden.
    delay(5000)
    withUI {
        (view as LoadingView).hideLoading()
    }
}
