/*
 * Bundles everything shown on an author's profile: the author, a general information block,
 * optional user, channel and logbook details, tags and media.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.media.MediaListResponse
import com.valravel.data.model.response.tags.TagsListResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The constructor has no default values, so every field must be passed. Only user, channel and
 * logbook accept null, and generalInfo is read from author_general_information.
 */
@JsonClass(generateAdapter = true)
data class AuthorProfileResponse(
    @JvmField val author: AuthorResponse,
    @JvmField @field:Json(name = "author_general_information") val generalInfo: AuthorGeneralInfoResponse,
    @JvmField val user: UserDetailsResponse?,
    @JvmField val channel: ChannelDetailsResponse?,
    @JvmField val logbook: LogbookDetailsResponse?,
    @JvmField val tags: TagsListResponse,
    @JvmField val media: MediaListResponse,
)
