/*
 * Holds one author record decoded by a Moshi-generated adapter, which maps snake_case JSON keys to
 * these properties through the @Json annotations.
 */
package com.valravel.data.model.response.authors

import com.valravel.data.model.response.CountersResponse
import com.valravel.data.model.response.base.BaseItemResponse
import com.valravel.data.model.response.media.MediaResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorResponse(
    @JvmField val id: Int,
    @JvmField val type: String,
    @JvmField val name: String,
    @JvmField @Json(name = "canonical_name")
    val canonicalName: String,
    @JvmField val slug: String,
    @JvmField val counters: CountersResponse?,
    @JvmField val rating: Int?,
    @JvmField val promoted: Boolean?,
    @JvmField val verified: Boolean?,
    @JvmField @Json(name = "is_online")
    val isOnline: Boolean?,
    @JvmField val subscription: String,
    @JvmField val role: String,
    @JvmField @Json(name = "is_assigned")
    val isAssigned: Boolean?,
    @JvmField @Json(name = "is_muted")
    val isMuted: Boolean?,
    @JvmField @Json(name = "is_blocklisted")
    val isBlocked: Boolean?,
    @JvmField val description: String?,
    @JvmField val picture: MediaResponse?,
    @JvmField val url: String,
    @JvmField val cover: MediaResponse?,
    @JvmField val position: Int?
) : BaseItemResponse
