/*
 * Channel variant of AuthorDetails that fixes the type to CHANNEL and overrides slug and picture
 * so they are serialized here. A null series is kept apart from an empty list.
 */
package com.valravel.domain.model.author

import com.valravel.domain.model.channels.Series
import com.valravel.domain.model.media.Media
import com.valravel.domain.repository.poster.PosterType

data class ChannelDetails(
    val name: String,
    override val slug: String,
    val staffCount: Int,
    override val picture: Media?,
    val series: List<Series>?
) : AuthorDetails(PosterType.CHANNEL, slug, picture)
