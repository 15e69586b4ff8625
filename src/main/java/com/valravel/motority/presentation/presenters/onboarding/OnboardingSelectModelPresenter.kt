/*
 * Extends the shared model-selection presenter with an onboarding use case that is fetched from
 * Koin on first access.
 */
package com.valravel.motority.presentation.presenters.onboarding

import app.author.list.view.HandbookSelectionView
import com.valravel.domain.usecase.onboarding.OnboardingUseCase
import com.valravel.motority.presentation.presenters.logbook.SelectModelPresenterBase
import kotlin.LazyThreadSafetyMode

class OnboardingSelectModelPresenter : SelectModelPresenterBase<HandbookSelectionView>() {
    /**
     * NONE skips locking, so concurrent first reads could each resolve the use case.
     */
    val useCase by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<OnboardingUseCase>() }
}
