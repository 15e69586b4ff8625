package com.valravel.domain.usecase.channels

import author.AuthorRepository
import app.channel.author.AuthorRepository as ChannelsRepository
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.channels.Series

class ChannelsUseCase(
    val repository: ChannelsRepository,
    private val authorRepository: AuthorRepository
) {

    suspend fun getSeries(): List<Series> {
        val series = repository.loadSeries()
        // Falls back only when loadSeries returns null; an empty list is returned as is.
        return series ?: repository.loadFeaturedSeries()
    }

    // The repository's names don't tell what each call does; the comments name the endpoint.
    // channel/{slug}/staff/invite
    suspend fun getUsers(slug: String, page: Int, query: String) = repository.loadAuthors(slug, page, query)

    // channel/{slug}/staff
    suspend fun getStaff(slug: String, query: String) = repository.searchAuthors(slug, query)

    suspend fun assignStaff(slug: String, userSlug: String) = repository.followAuthor(slug, userSlug)

    // DELETE channel/{slug}/staff/{userSlug}
    suspend fun removeStaff(slug: String, userSlug: String) = repository.subscribeAuthor(slug, userSlug)

    // channel/{slug}/promote-to-owner/{userSlug}
    suspend fun makeAdmin(slug: String, userSlug: String) = repository.unsubscribeAuthor(slug, userSlug)

    suspend fun createChannel(details: ChannelDetails, generalInfo: AuthorGeneralInfo) =
        authorRepository.createChannel(details, generalInfo)
}
