/*
 * Post payload: type defaults to "small-post", draft defaults to false, blocks is required, and
 * link carries the SerializeNulls annotation.
 */
package com.valravel.data.model.requests.post

import com.valravel.data.model.requests.base.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostRequest(
	val author: String?,
	val title: String?,
	val type: String = "small-post",
	val announce: String?,
	val tags: List<String>?,
	val draft: Boolean = false,
	val blocks: List<BlockRequest>,
	@param:SerializeNulls
	val link: Int?
)
