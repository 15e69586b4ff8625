/*
 * Request payload wrapping one link string, written as the JSON object {"link": ...}.
 */
package com.valravel.data.model.requests.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YoutubeUrlRequest (
	val link: String
)
