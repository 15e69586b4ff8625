/*
 * Describes an author's general information section: an optional cover, pinned posts and channels,
 * an optional description and handbook categories.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.handbook.HandbookCategoryResponse
import com.valravel.data.model.response.media.MediaResponse
import com.valravel.data.model.response.posts.PostResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three lists are non-null, so the generated adapter rejects them if they are missing or null.
 * cover and description can be null.
 */
@JsonClass(generateAdapter = true)
data class AuthorGeneralInfoResponse(
    @JvmField val cover: MediaResponse?,
    @JvmField @field:Json(name = "pinned_posts") val pinnedPosts: List<PostResponse>,
    @JvmField @field:Json(name = "pinned_channels") val pinnedChannels: List<AuthorResponse>,
    @JvmField val description: String?,
    @JvmField val categories: List<HandbookCategoryResponse>,
)
