package com.valravel.data.model.requests.post

import com.squareup.moshi.JsonClass

/**
 * Encoded as {"time": <number>}; the adapter rejects a missing or null "time".
 */
@JsonClass(generateAdapter = true)
data class ScreenTimeRequest(
    val time: Long,
)
