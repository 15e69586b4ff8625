package com.valravel.domain.model.author

import com.valravel.domain.model.Counters
import com.valravel.domain.model.media.Media
import com.valravel.domain.repository.poster.PosterType
import java.io.Serializable

/**
 * Java serialization reaches every field, so PosterType, SubscriptionStatus, AuthorRole and Media
 * must stay serializable. Counters may be null.
 */
data class Author(
    val id: Int,
    val type: PosterType,
    val name: String,
    val canonicalName: String,
    val slug: String,
    val counters: Counters?,
    val rating: Int,
    val promoted: Boolean,
    val verified: Boolean,
    val isOnline: Boolean,
    val subscription: SubscriptionStatus,
    val role: AuthorRole,
    val isAssigned: Boolean,
    val isMuted: Boolean,
    val isBlocked: Boolean,
    val description: String,
    val picture: Media?,
    val url: String,
    val cover: Media?,
    val position: Int
) : Serializable
