/*
 * Kind tag that text, gallery and unknown blocks pass to PostContent.
 */
package com.valravel.domain.model.posts

enum class PostContentType {
	UNKNOWN,
	TEXT,
	GALLERY
}
