/*
 * Describes a tag by its id and name, along with the count of posts carrying it.
 */
package com.valravel.domain.model.tags

import java.io.Serializable

data class Tag(
    val id: Int,
    @JvmField val name: String,
    val postsCount: Int
) : Serializable
