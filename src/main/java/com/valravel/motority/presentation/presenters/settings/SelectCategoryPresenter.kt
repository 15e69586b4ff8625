/*
 * Fetches the categories for the configured target from the injected use case's repository and
 * hands the result to the attached view.
 */
package com.valravel.motority.presentation.presenters.settings

import app.handbook3.HandbookUseCase
import app.ui.mvp.views.HandbookView
import com.valravel.domain.model.handbook.AuthorMakeTarget
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class SelectCategoryPresenter : BasePresenter<HandbookView>() {

    /**
     * Must be assigned before loadCategories runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var mTarget: AuthorMakeTarget
    val categoryUseCase: HandbookUseCase by inject()

    fun loadCategories() {
        launchIO {
            val result = categoryUseCase.repository.getCategories(mTarget)
            withUI { view.updateCategories(result) }
        }
    }

}
