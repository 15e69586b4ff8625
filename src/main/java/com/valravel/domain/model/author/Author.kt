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
    @JvmField val id: Int,
    @JvmField val type: PosterType,
    @JvmField val name: String,
    @JvmField val canonicalName: String,
    @JvmField val slug: String,
    @JvmField val counters: Counters?,
    @JvmField val rating: Int,
    @JvmField val promoted: Boolean,
    @JvmField val verified: Boolean,
    @JvmField val isOnline: Boolean,
    @JvmField val subscription: SubscriptionStatus,
    @JvmField val role: AuthorRole,
    @JvmField val isAssigned: Boolean,
    @JvmField val isMuted: Boolean,
    @JvmField val isBlocked: Boolean,
    @JvmField val description: String,
    @JvmField val picture: Media?,
    @JvmField val url: String,
    @JvmField val cover: Media?,
    @JvmField val position: Int
) : Serializable
