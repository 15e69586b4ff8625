/*
 * Shows a sending dialog, sends the optional email and the message through the repository, then
 * navigates up on the UI thread. onError overrides the base handler to hide that dialog and, for
 * validation failures, show the first error reported for each of the email and message fields.
 */
package com.valravel.motority.presentation.presenters.feedback

import app.obneVex.ObneVexUseCase
import app.screen.error.SendingView
import com.valravel.data.exceptions.FormValidationException
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlin.LazyThreadSafetyMode

class FeedbackPresenter : BasePresenter<SendingView>() {
    private val feedbackService by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ObneVexUseCase>() }

    override fun onError(throwable: Throwable) {
        viewState.hideSendingDialog()
        // Any other throwable only hides the dialog, and no error text is shown.
        if (throwable is FormValidationException) {
            val errors = throwable.error.errors
            errors["email"]?.let { viewState.showEmailError(it.first().message) }
            errors["message"]?.let { viewState.showMessageError(it.first().message) }
        }
    }

    fun sendFeedback(email: String?, message: String) {
        viewState.showSendingDialog()
        launch {
            feedbackService.feedbackRepository.sendFeedback(email, message)
            withUI {
                viewState.navigateUp()
            }
        }
    }
}
