/*
 * Text block of a post's content, tagged TEXT and equal by id, order and text; id and order
 * default to -1 when omitted.
 */
package com.valravel.domain.model.posts

class TextContent(
		val id: Int = -1,
		val order: Int = -1,
		val text: String
) : PostContent(PostContentType.TEXT) {

	override fun toString() = "TextContent(id=$id, order=$order, text=$text)"

	override fun equals(other: Any?) = when {
		this === other -> true
		other is TextContent -> {
			id == other.id && order == other.order && text == other.text
		}
		else -> false
	}

	override fun hashCode() = 31 * (31 * id + order) + text.hashCode()

}
