/*
 * Passes channel series, staff and channel-creation requests to two repositories, mostly
 * unchanged. Series come from the channels repository, which falls back to featured series.
 * Channel creation goes through the author repository instead.
 */
package com.valravel.domain.usecase.channels

import author.AuthorRepository
import app.channel.author.ChannelsRepository
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.channels.Series

class ChannelsUseCase(
    val repository: ChannelsRepository,
    private val authorRepository: AuthorRepository
) {

    suspend fun getSeries(): List<Series> {
        val series = repository.loadSeries()
        // Featured series are loaded only when loadSeries returns null. An empty list is returned
        // as it is, without the fallback.
        return series ?: repository.loadFeaturedSeries()
    }

    // channel/{slug}/staff/invite
    suspend fun getUsers(slug: String, page: Int, query: String) = repository.loadUsers(slug, page, query)

    // channel/{slug}/staff
    suspend fun getStaff(slug: String, query: String) = repository.loadStaff(slug, query)

    suspend fun assignStaff(slug: String, userSlug: String) = repository.assignUser(slug, userSlug)

    // DELETE channel/{slug}/staff/{userSlug}
    suspend fun removeStaff(slug: String, userSlug: String) = repository.unassignUser(slug, userSlug)

    // channel/{slug}/promote-to-owner/{userSlug}
    suspend fun makeAdmin(slug: String, userSlug: String) = repository.makeUserAdmin(slug, userSlug)

    /**
     * This is the only method that uses the author repository, and its result type is whatever
     * createChannel returns.
     */
    suspend fun createChannel(details: ChannelDetails, generalInfo: AuthorGeneralInfo) =
        authorRepository.createChannel(details, generalInfo)
}
