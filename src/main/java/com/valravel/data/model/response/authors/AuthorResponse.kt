package com.valravel.data.model.response.authors

import com.valravel.data.model.response.CountersResponse
import com.valravel.data.model.response.base.BaseItemResponse
import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter. Non-null properties such as id, name, slug, subscription,
 * role and url must be present and non-null, or parsing fails. JSON is_blocklisted fills
 * isBlocked.
 */
@JsonClass(generateAdapter = true)
data class AuthorResponse(
    @JvmField val id: Int,
    @JvmField val type: String,
    @JvmField val name: String,
    @Json(name = "canonical_name")
    @JvmField val canonicalName: String,
    @JvmField val slug: String,
    @JvmField val counters: CountersResponse?,
    @JvmField val rating: Int?,
    @JvmField val promoted: Boolean?,
    @JvmField val verified: Boolean?,
    @Json(name = "is_online")
    @JvmField val isOnline: Boolean?,
    @JvmField val subscription: String,
    @JvmField val role: String,
    @Json(name = "is_assigned")
    @JvmField val isAssigned: Boolean?,
    @Json(name = "is_muted")
    @JvmField val isMuted: Boolean?,
    @Json(name = "is_blocklisted")
    @JvmField val isBlocked: Boolean?,
    @JvmField val description: String?,
    @JvmField val picture: MediaResponse?,
    @JvmField val url: String,
    @JvmField val cover: MediaResponse?,
    @JvmField val position: Int?
) : BaseItemResponse
