/*
 * Loads a page of interactions from the authenticated API and maps the response data into an
 * InteractionPage, for either the following feed or the self feed.
 */
package com.valravel.data.repository.interactions

import com.valravel.data.api.FansApiService
import app.mapping.interaction.InteractionsListResponseMapper
import app.interaction2.InteractionPage
import data.interaction.InteractionRepository

class InteractionsDataRepository(api: FansApiService) : InteractionRepository {
    private val apiService = api
    /**
     * The page number is passed through unchanged, and the page size is fixed at 25 per request.
     */
    override suspend fun getFollowingInteractions(page: Int): InteractionPage {
        return InteractionsListResponseMapper.INSTANCE.toInteractionsList(
            apiService.getFollowingInteractionsAsync(page, 25).data
        )
    }

    /**
     * Same request shape and mapping as getFollowingInteractions, against the self endpoint.
     */
    override suspend fun getSelfInteractions(page: Int): InteractionPage {
        return InteractionsListResponseMapper.INSTANCE.toInteractionsList(
            apiService.getSelfInteractionsAsync(page, 25).data
        )
    }
}
