package com.valravel.motority.presentation.presenters.onboarding

import app.main.ui.mvp.presenter.onboarding.OnboardingSubscribePresenter

internal suspend fun OnboardingSubscribePresenter.checkSubscribed() {
    val author = getAuthorsUseCase.getCurrentAuthor(false)
    withUI {
        // Missing counters or subscription count read as zero, so status shows unsubscribed.
        val subscribed = (author.counters?.subscriptions ?: 0) > 0
        view.updateSubscribeStatus(subscribed)
    }
}
