/*
 * Fetches a logbook by slug and maps it to LogbookDetails, sends entry messages as typed feedback
 * requests, and removes a logbook by slug.
 */
package com.valravel.data.repository.logbook

import com.valravel.data.api.FansApiService
import com.valravel.data.api.FeedbackType
import com.valravel.data.model.requests.feedback.FeedbackRequest
import com.valravel.domain.model.author.LogbookDetails
import app.author.mapper.AuthorDetailsMapper
import data.logbook.LogbookRepository
import retrofit2.HttpException

class LogbookNetworkRepository(api: FansApiService) : LogbookRepository {
    private val apiService = api

    override suspend fun getLogbook(slug: String): LogbookDetails {
        return AuthorDetailsMapper.instance.toLogbookDetails(
            apiService.getLogbook(slug = slug).data
        )
    }

    /**
     * Sends the message as a feedback request typed APPROVE_LOGBOOK_CUSTOM with no email, and does
     * not inspect the response.
     */
    override suspend fun deleteLogbookEntry(message: String) {
        apiService.sendFeedbackAsync(
            FeedbackRequest(
                feedback = message,
                type = FeedbackType.APPROVE_LOGBOOK_CUSTOM.code
            )
        )
    }

    override suspend fun removeLogbook(slug: String) {
        val response = apiService.removeLogbook(slug)
        // Retrofit treats codes 200 to 299 as successful, so a 404, for example, reaches the throw
        // and raises HttpException carrying that response.
        if (response.isSuccessful) return
        throw HttpException(response)
    }

}
