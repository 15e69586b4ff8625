/*
 * Immutable, serializable set of six profile tallies, exposed to Java as public fields rather than
 * getters.
 */
package com.valravel.domain.model

import java.io.Serializable

data class Counters(
    @JvmField val followers: Int,
    @JvmField val subscriptions: Int,
    @JvmField val posts: Int,
    @JvmField val comments: Int,
    @JvmField val likes: Int,
    @JvmField val dislikes: Int
) : Serializable
