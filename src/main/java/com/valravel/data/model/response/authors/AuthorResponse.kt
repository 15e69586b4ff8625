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
    val id: Int,
    val type: String,
    val name: String,
    @Json(name = "canonical_name")
    val canonicalName: String,
    val slug: String,
    val counters: CountersResponse?,
    val rating: Int?,
    val promoted: Boolean?,
    val verified: Boolean?,
    @Json(name = "is_online")
    val isOnline: Boolean?,
    val subscription: String,
    val role: String,
    @Json(name = "is_assigned")
    val isAssigned: Boolean?,
    @Json(name = "is_muted")
    val isMuted: Boolean?,
    @Json(name = "is_blocklisted")
    val isBlocked: Boolean?,
    val description: String?,
    val picture: MediaResponse?,
    val url: String,
    val cover: MediaResponse?,
    val position: Int?
) : BaseItemResponse
