/*
 * Serializable per-post counters compared by value across all seven fields; hashCode uses the same
 * fields in the same order, so equal statistics always hash equally.
 */
package com.valravel.domain.model.posts

import java.io.Serializable

class PostStatistics(
		val views: Int,
		val likes: Int,
		val dislikes: Int,
		@JvmField val rating: Int,
		@JvmField val reposts: Int,
		val tags: Int,
		@JvmField val comments: Int
) : Serializable {

	override fun toString(): String {
		return "PostStatistics(views=$views, likes=$likes, dislikes=$dislikes, rating=$rating, reposts=$reposts, tags=$tags, comments=$comments)"
	}

	override fun equals(other: Any?) = when {
		this === other -> true
		other is PostStatistics -> {
			views == other.views &&
					likes == other.likes &&
					dislikes == other.dislikes &&
					rating == other.rating &&
					reposts == other.reposts &&
					tags == other.tags &&
					comments == other.comments
		}
		else -> false
	}

	/**
	 * Each step computes result times 31 plus the next counter; views=1 with the rest 0 gives 31^6
	 * = 887503681, and larger values wrap on Int overflow.
	 */
	override fun hashCode(): Int {
		var result = views
		result = 31 * result + likes
		result = 31 * result + dislikes
		result = 31 * result + rating
		result = 31 * result + reposts
		result = 31 * result + tags
		result = 31 * result + comments
		return result
	}

}
