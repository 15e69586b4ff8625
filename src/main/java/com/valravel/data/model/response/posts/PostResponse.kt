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
  val id: Int,
  val title: String?,
  val announce: String?,
  @Json(name = "announce_generated")
  val generatedAnnounce: String?,
  val tags: List<TagResponse>?,
  val statistics: PostStatisticsResponse,
  val slug: String,
  val url: String,
  val type: String,
  val promoted: Boolean,
  val draft: Boolean,
  @Json(name = "can_remove")
  val canRemove: Boolean,
  @Json(name = "can_update")
  val canUpdate: Boolean,
  @Json(name = "has_like")
  val hasLike: Boolean,
  @Json(name = "has_dislike")
  val hasDislike: Boolean,
  @Json(name = "created_at")
  val createdAt: String,
  @Json(name = "has_additional_content")
  val hasAdditionalContent: Boolean,
  val channel: AuthorResponse?,
  val author: AuthorResponse,
  @Json(name = "sub_author")
  val subAuthor: AuthorResponse,
  val original: PostResponse?,
  val blocks: List<PostContentResponse>,
  @Json(name = "original_deleted")
  val originalDeleted: Boolean,
  val readed: Boolean?,
  val link: LinkResponse?
) : BaseItemResponse
