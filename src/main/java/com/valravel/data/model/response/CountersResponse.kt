package com.valravel.data.model.response

import com.squareup.moshi.JsonClass

/**
 * All six counters are required and have no defaults, so a missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class CountersResponse(
    val followers : Int,
    val subscriptions : Int,
    val posts : Int,
    val comments : Int,
    val likes : Int,
    val dislikes : Int
)
