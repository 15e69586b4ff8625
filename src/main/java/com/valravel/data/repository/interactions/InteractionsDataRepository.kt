package com.valravel.data.repository.interactions

import com.valravel.data.api.FansApiService
import app.mapping.interaction.InteractionsListResponseMapper
import app.core.domain.model.interactions.InteractionsList
import data.interaction.InteractionRepository

class InteractionsDataRepository(api: FansApiService) : InteractionRepository {
    private val apiService = api
    override suspend fun getFollowingInteractions(page: Int): InteractionsList? {
        // Page size is fixed at 25, and page is passed through unchanged, so callers decide where
        // numbering starts.
        return InteractionsListResponseMapper.toInteractionsList(
            apiService.getFollowingInteractionsAsync(page, 25).data
        )
    }

    /**
     * Uses the same page size as the following feed, so both lists page in step.
     */
    override suspend fun getSelfInteractions(page: Int): InteractionsList? {
        return InteractionsListResponseMapper.toInteractionsList(
            apiService.getSelfInteractionsAsync(page, 25).data
        )
    }
}
