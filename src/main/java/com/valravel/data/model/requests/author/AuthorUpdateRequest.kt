/*
 * Update payload holding general info under the author_general_information key, plus an optional
 * author slug and user, channel and logbook sections that default to null.
 */
package com.valravel.data.model.requests.author

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorUpdateRequest(
    @Json(name = "author_general_information")
    val generalInfo: GeneralInfoRequest?,
    val author: AuthorRequest? = null,
    val user: UserDetailsRequest? = null,
    val channel: ChannelDetailsRequest? = null,
    val logbook:LogbookDetailsRequest? = null,
)
