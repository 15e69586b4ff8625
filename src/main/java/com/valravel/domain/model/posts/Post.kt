package com.valravel.domain.model.posts

import com.valravel.domain.model.author.Author
import com.valravel.domain.model.tags.Tag
import java.io.Serializable

data class Post(
		val id: Int,
		val title: String?,
		val announce: String?,
		val generatedAnnounce: String?,
		val tags: List<Tag>?,
		val statistics: PostStatistics,
		val slug: String,
		val url: String,
		val type: PostType,
		val promoted: Boolean,
		val draft: Boolean,
		val canRemove: Boolean,
		val canUpdate: Boolean,
		val hasLike: Boolean,
		val hasDislike: Boolean,
		val createdAt: String,
		val hasAdditionalContent: Boolean,
		val channel: Author?,
		val author: Author,
		val subAuthor: Author,
		val original: Post?,
		val blocks: List<PostContent>,
		val originalDeleted: Boolean,
		val readed: Boolean,
		val link: Link?
) : Serializable {

	/**
	 * A post counts as a repost even once its original is deleted and absent. Declared in the
	 * body, so data-class equals, hashCode and toString leave it out.
	 */
	val isRepost = original != null || originalDeleted
}
