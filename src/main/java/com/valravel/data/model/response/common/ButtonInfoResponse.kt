package com.valravel.data.model.response.common

import com.squareup.moshi.JsonClass

/**
 * A button's label and target URL; both are required.
 */
@JsonClass(generateAdapter = true)
data class ButtonInfoResponse(
    val text: String,
    val url: String
)
