package com.valravel.data.model.requests.hanbook

import com.squareup.moshi.JsonClass

/**
 * A custom model, created under the make named in the path.
 */
@JsonClass(generateAdapter = true)
data class HandbookModelRequest(
    val name: String
)
