/*
 * Sends a user's feedback message to the public API inside fetchOrThrowFormValidation, and hands
 * out the injected ValidationError adapter through getValidationErrors.
 */
package com.valravel.data.repository.feedback

import com.valravel.data.api.FansPublicApiService
import com.valravel.data.api.FeedbackType
import com.valravel.data.api.utils.validation.models.ValidationError
import com.valravel.data.model.requests.feedback.FeedbackRequest
import app.web.json.MoshiAdapter
import com.valravel.data.repository.FormValidator
import data.feedback.FeedbackRepository

/**
 * Implements FormValidator as well, so the injected formErrorParser is exposed next to the
 * feedback call.
 */
class FeedbackDataRepository(
    api: FansPublicApiService,
    private val formErrorParser: MoshiAdapter<ValidationError>
) : FeedbackRepository, FormValidator {

    /**
     * Returns the same injected adapter on every call; no new parser is built.
     */
    override fun getValidationErrors(): MoshiAdapter<ValidationError> = formErrorParser

    private val publicApi = api

    override suspend fun sendFeedback(email: String?, message: String) {
        fetchOrThrowFormValidation {
            // The email may be null and is passed through as is, while the type is always the
            // USER_REQUEST code.
            publicApi.sendFeedbackAsync(
                FeedbackRequest(
                    feedback = message,
                    type = FeedbackType.USER_REQUEST.code,
                    email = email
                )
            )
        }
    }

}
