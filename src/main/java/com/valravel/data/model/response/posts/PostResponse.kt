/*
 * Holds one post as decoded from a JSON object: nullable properties may be absent or null in the
 * input, while non-null ones must be present and non-null or decoding fails. The post can carry
 * another post in original, so one post may nest a second full post inside it. Its companion
 * adapter in this package does all reading and writing.
 */
package com.valravel.data.model.response.posts

import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.base.BaseItemResponse
import com.valravel.data.model.response.tags.TagResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi finds the adapter class named after this type plus
 * JsonAdapter, here PostResponseJsonAdapter, instead of reading it by reflection.
 */
@JsonClass(generateAdapter = true)
class PostResponse(
  @JvmField val id: Int,
  @JvmField val title: String?,
  @JvmField val announce: String?,
  @JvmField @Json(name = "announce_generated")
  val generatedAnnounce: String?,
  @JvmField val tags: List<TagResponse>?,
  @JvmField val statistics: PostStatisticsResponse,
  @JvmField val slug: String,
  @JvmField val url: String,
  @JvmField val type: String,
  @JvmField val promoted: Boolean,
  @JvmField val draft: Boolean,
  @JvmField @Json(name = "can_remove")
  val canRemove: Boolean,
  @JvmField @Json(name = "can_update")
  val canUpdate: Boolean,
  @JvmField @Json(name = "has_like")
  val hasLike: Boolean,
  @JvmField @Json(name = "has_dislike")
  val hasDislike: Boolean,
  @JvmField @Json(name = "created_at")
  val createdAt: String,
  @JvmField @Json(name = "has_additional_content")
  val hasAdditionalContent: Boolean,
  @JvmField val channel: AuthorResponse?,
  @JvmField val author: AuthorResponse,
  @JvmField @Json(name = "sub_author")
  val subAuthor: AuthorResponse,
  @JvmField val original: PostResponse?,
  @JvmField val blocks: List<PostContentResponse>,
  @JvmField @Json(name = "original_deleted")
  val originalDeleted: Boolean,
  @JvmField val readed: Boolean?,
  @JvmField val link: LinkResponse?
) : BaseItemResponse
