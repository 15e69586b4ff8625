/*
 * Presenter for the onboarding pager that only injects an OnboardingUseCase through Koin and adds
 * no behaviour.
 */
package com.valravel.motority.presentation.presenters.onboarding

import com.valravel.domain.usecase.onboarding.OnboardingUseCase
import app.author.list.view.OnboardingView
import org.koin.core.KoinComponent
import org.koin.core.inject
import r.d.a.g

class OnboardingPagerPresenter : g<OnboardingView>(), KoinComponent {

    val onboardingUseCase: OnboardingUseCase by inject()

}
