package com.valravel.motority.presentation.presenters.onboarding

import app.authors.providers.OnboardingAuthorsPresenter

internal fun OnboardingAuthorsPresenter.checkSubscribed() = launchIO {
    val author = authorsUseCase.getCurrentAuthor(false)
    withUI {
        // Missing counters or subscription count read as zero, so status shows unsubscribed.
        val subscribed = (author.counters?.subscriptions ?: 0) > 0
        view.updateSubscribeStatus(subscribed)
    }
}
