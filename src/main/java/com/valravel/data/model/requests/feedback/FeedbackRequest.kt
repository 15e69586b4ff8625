package com.valravel.data.model.requests.feedback

import com.squareup.moshi.JsonClass

/**
 * type is a FeedbackType code; email is sent only by the user's own feedback form.
 */
@JsonClass(generateAdapter = true)
data class FeedbackRequest(
    val feedback: String,
    val type: Int,
    val email: String? = null
)
