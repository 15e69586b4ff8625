/*
 * Deletes a logbook by slug: removal runs in an IO coroutine, then the view's back action closes
 * the screen on the UI thread.
 */
package com.valravel.motority.presentation.presenters.logbook

import app.author.profile.AuthorView
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.usecase.logbook.LogbookUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.koin.core.inject

class ManageLogbookPresenter : BasePresenter<AuthorView>() {

    /**
     * Must be set before deleteLogbook runs; reading an unset lateinit throws.
     */
    lateinit var mSlug: String
    var generalInfo: AuthorGeneralInfo? = null
    private val logbookUseCase: LogbookUseCase by inject()

    fun deleteLogbook() {
        launchIO {
            logbookUseCase.logbookRepository.removeLogbook(mSlug)
            withUI {
                view.onBackPressed()
            }
        }
    }
}
