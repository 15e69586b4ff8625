/*
 * Serializable profile of one poster, holding its identity, its type and its flags for
 * subscription, role, mute and block. Counters, picture and cover can be null. Most fields are
 * public JVM fields, but name, isOnline, isAssigned, description and url stay properties, so Java
 * callers reach those through getters.
 */
package com.valravel.domain.model.author

import com.valravel.domain.model.Counters
import com.valravel.domain.model.media.Media
import com.valravel.domain.repository.poster.PosterType
import java.io.Serializable

data class Author(
    @JvmField val id: Int,
    @JvmField val type: PosterType,
    val name: String,
    @JvmField val canonicalName: String,
    @JvmField val slug: String,
    @JvmField val counters: Counters?,
    @JvmField val rating: Int,
    @JvmField val promoted: Boolean,
    @JvmField val verified: Boolean,
    val isOnline: Boolean,
    @JvmField val subscription: SubscriptionStatus,
    @JvmField val role: AuthorRole,
    val isAssigned: Boolean,
    @JvmField val isMuted: Boolean,
    @JvmField val isBlocked: Boolean,
    val description: String,
    @JvmField val picture: Media?,
    val url: String,
    @JvmField val cover: Media?,
    @JvmField val position: Int
) : Serializable
