/*
 * Repost payload with an optional body that defaults to null and a nullable author.
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RepostRequest(
	val body: String? = null,
	val author: String?
)
