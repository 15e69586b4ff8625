package com.valravel.domain.model.tags

import java.io.Serializable

/**
 * Data class equality compares every field, so equal ids with different counts differ.
 */
data class Tag(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val postsCount: Int
) : Serializable
