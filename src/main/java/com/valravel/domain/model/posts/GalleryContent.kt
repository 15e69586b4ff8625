/*
 * Gallery block of a post's content, tagged GALLERY; id and order default to -1 when omitted, and
 * two blocks are equal only when id, order and gallery all match.
 */
package com.valravel.domain.model.posts

import com.valravel.domain.model.media.Gallery

class GalleryContent(
		val id: Int = -1,
		val order: Int = -1,
		@JvmField val gallery: Gallery
) : PostContent(PostContentType.GALLERY) {

	override fun toString() = "GalleryContent(id=$id, order=$order, gallery=$gallery)"

	override fun equals(other: Any?) = when {
		this === other -> true
		other is GalleryContent -> {
			id == other.id && order == other.order && gallery == other.gallery
		}
		else -> false
	}

	override fun hashCode() = 31 * (31 * id + order) + gallery.hashCode()

}
