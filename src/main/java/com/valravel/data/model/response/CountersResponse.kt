/*
 * Holds six integer counters from a server response. @JvmField exposes each one to Java as a
 * public field rather than through a getter.
 */
package com.valravel.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountersResponse(
    @JvmField val followers : Int,
    @JvmField val subscriptions : Int,
    @JvmField val posts : Int,
    @JvmField val comments : Int,
    @JvmField val likes : Int,
    @JvmField val dislikes : Int
)
