/*
 * Report request body whose fields default to a spam type and a fixed message.
 */
package com.valravel.data.model.requests.author

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorReportRequest(
    val type: String = "spam",
    val message: String = "Report from android"
)
