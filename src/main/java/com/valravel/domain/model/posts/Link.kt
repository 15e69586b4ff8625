/*
 * Serializable link attached to a post and compared by value over all five fields; hashCode folds
 * the same fields, so equal links give equal hash codes.
 */
package com.valravel.domain.model.posts

import java.io.Serializable

class Link(val id: Int,
		@JvmField val url: String,
		@JvmField val image: String?,
		val title: String,
		@JvmField val description: String) : Serializable{

	override fun equals(other: Any?) = when {
		this === other -> true
		other is Link -> {
			id == other.id &&
					url == other.url &&
					image == other.image &&
					title == other.title &&
					description == other.description
		}
		else -> false
	}

	/**
	 * A null image adds 0 here, because Kotlin's hashCode on a nullable receiver returns 0 for
	 * null.
	 */
	override fun hashCode(): Int {
		var result = id
		result = 31 * result + url.hashCode()
		result = 31 * result + image.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + description.hashCode()
		return result
	}

	override fun toString(): String {
		return "Link(id=$id, url=$url, image=$image, title=$title, description=$description)"
	}

}
