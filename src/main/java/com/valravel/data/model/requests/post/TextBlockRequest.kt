/*
 * Text block request holding required text and an order, passing "text" to BlockRequest.
 */
package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextBlockRequest(
    val text: String,
    val order: Int
): BlockRequest("text")
