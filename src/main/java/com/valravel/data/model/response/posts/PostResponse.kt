package com.valravel.data.model.response.posts

import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.base.BaseItemResponse
import com.valravel.data.model.response.tags.TagResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every non-null property here must appear in the JSON with a non-null value, or parsing throws.
 * Nullable ones may be null or absent. The `original` property nests the same type, and its fields
 * are checked by the same rules.
 */
@JsonClass(generateAdapter = true)
class PostResponse(
  @JvmField val id: Int,
  @JvmField val title: String?,
  @JvmField val announce: String?,
  @Json(name = "announce_generated")
  @JvmField val generatedAnnounce: String?,
  @JvmField val tags: List<TagResponse>?,
  @JvmField val statistics: PostStatisticsResponse,
  @JvmField val slug: String,
  @JvmField val url: String,
  @JvmField val type: String,
  @JvmField val promoted: Boolean,
  @JvmField val draft: Boolean,
  @Json(name = "can_remove")
  @JvmField val canRemove: Boolean,
  @Json(name = "can_update")
  @JvmField val canUpdate: Boolean,
  @Json(name = "has_like")
  @JvmField val hasLike: Boolean,
  @Json(name = "has_dislike")
  @JvmField val hasDislike: Boolean,
  @Json(name = "created_at")
  @JvmField val createdAt: String,
  @Json(name = "has_additional_content")
  @JvmField val hasAdditionalContent: Boolean,
  @JvmField val channel: AuthorResponse?,
  @JvmField val author: AuthorResponse,
  @Json(name = "sub_author")
  @JvmField val subAuthor: AuthorResponse,
  @JvmField val original: PostResponse?,
  @JvmField val blocks: List<PostContentResponse>,
  @Json(name = "original_deleted")
  @JvmField val originalDeleted: Boolean,
  @JvmField val readed: Boolean?,
  @JvmField val link: LinkResponse?
) : BaseItemResponse
