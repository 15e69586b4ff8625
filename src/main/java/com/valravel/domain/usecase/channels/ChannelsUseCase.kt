package com.valravel.domain.usecase.channels

import author.AuthorRepository
import app.channel.author.AuthorRepository as ChannelsRepository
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
}
