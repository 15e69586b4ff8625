/*
 * Serializable post record whose data-class equals, hashCode and copy cover every constructor
 * parameter; its content sits in blocks as PostContent subclasses, and a repost reaches its source
 * through original.
 */
package com.valravel.domain.model.posts

import com.valravel.domain.model.author.Author
import com.valravel.domain.model.tags.Tag
import java.io.Serializable

data class Post(
		@JvmField val id: Int,
		@JvmField val title: String?,
		@JvmField val announce: String?,
		@JvmField val generatedAnnounce: String?,
		val tags: List<Tag>?,
		@JvmField val statistics: PostStatistics,
		val slug: String,
		@JvmField val url: String,
		val type: PostType,
		val promoted: Boolean,
		val draft: Boolean,
		val canRemove: Boolean,
		val canUpdate: Boolean,
		@JvmField val hasLike: Boolean,
		@JvmField val hasDislike: Boolean,
		@JvmField val createdAt: String,
		@JvmField val hasAdditionalContent: Boolean,
		val channel: Author?,
		@JvmField val author: Author,
		val subAuthor: Author,
		@JvmField val original: Post?,
		@JvmField val blocks: List<PostContent>,
		@JvmField val originalDeleted: Boolean,
		val readed: Boolean,
		@JvmField val link: Link?
) : Serializable {

	/**
	 * Declared in the body, so equality ignores it; it is true when original is set, or when
	 * originalDeleted is true even though original is null.
	 */
	val isRepost = original != null || originalDeleted
}
