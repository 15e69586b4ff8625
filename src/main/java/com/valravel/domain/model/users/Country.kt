package com.valravel.domain.model.users

import com.valravel.domain.model.media.Media
import java.io.Serializable

/**
 * A non-null picture is serialized too, so Media must be Serializable.
 */
data class Country(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val code: String,
    @JvmField val picture: Media?
) : Serializable
