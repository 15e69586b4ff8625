package com.valravel.data.repository.feedback

import com.valravel.data.api.FansPublicApiService
import com.valravel.data.api.FeedbackType
import com.valravel.data.api.utils.validation.models.ValidationError
import com.valravel.data.model.requests.feedback.FeedbackRequest
import app.core.data.network.errors.parser.FormErrorParser
import app.repository.local.ValidationErrorSource
import app.core.data.validation.handleFormErrors
import data.feedback.FeedbackRepository

/**
 * Implements ValidationErrorSource as well, so the injected formErrorParser is exposed next to the
 * feedback call.
 */
class FeedbackDataRepository(
    api: FansPublicApiService,
    override val formErrorParser: FormErrorParser<ValidationError>
) : FeedbackRepository, ValidationErrorSource {

    private val publicApi = api

    override suspend fun sendFeedback(email: String, message: String) {
        handleFormErrors {
            // Every message sent here is tagged USER_REQUEST and carries the sender's email,
            // unlike the logbook feedback path.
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
