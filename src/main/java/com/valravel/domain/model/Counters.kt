package com.valravel.domain.model

import java.io.Serializable

/**
 * Must stay Serializable because the serializable Author embeds it as a field.
 */
data class Counters(
    val followers: Int,
    val subscriptions: Int,
    val posts: Int,
    val comments: Int,
    val likes: Int,
    val dislikes: Int
) : Serializable
