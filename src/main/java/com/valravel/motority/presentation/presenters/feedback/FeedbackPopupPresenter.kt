/*
 * Sends a feedback message with no email through the repository of the lazily resolved
 * ObneVexUseCase, then asks the view to navigate up on the UI thread. The send passes
 * onFeedbackError to launch, which shows either the first validation error for the "message" field
 * or the throwable's own text.
 */
package com.valravel.motority.presentation.presenters.feedback

import app.obneVex.ObneVexUseCase
import app.screen.error.ErrorView
import com.valravel.data.exceptions.FormValidationException
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlin.LazyThreadSafetyMode

class FeedbackPopupPresenter : BasePresenter<ErrorView>() {
    private val feedbackService by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ObneVexUseCase>() }

    fun sendFeedback(message: String) {
        launch(::onFeedbackError) {
            feedbackService.feedbackRepository.sendFeedback(null, message)
            withUI {
                viewState.navigateUp()
            }
        }
    }

    fun onFeedbackError(throwable: Throwable) {
        val error = if (throwable is FormValidationException) {
            // If the "message" entry is missing or its message is null, the result falls through
            // to an empty string, so showError never receives null.
            throwable.error.errors["message"]?.first()?.message
        } else {
            throwable.message
        } ?: ""

        viewState.showError(error)
    }
}
