/*
 * Request body carrying an author slug, which may be null.
 */
package com.valravel.data.model.requests.author

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorRequest(
    val slug: String?
)
