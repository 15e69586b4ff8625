/*
 * Serializable bundle of extra profile content: cover, pinned posts and channels, description and
 * handbook categories. Every field has a default, so a no-argument instance is empty with a null
 * cover and description.
 */
package com.valravel.domain.model.author

import com.valravel.domain.model.handbook.HandbookCategory
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.posts.Post
import java.io.Serializable

data class AuthorGeneralInfo(
    @JvmField val cover: Media? = null,
    @JvmField val pinnedPosts: List<Post> = listOf(),
    @JvmField val pinnedChannels: List<Author> = listOf(),
    @JvmField val description: String? = null,
    @JvmField val categories: List<HandbookCategory> = listOf()
) : Serializable
