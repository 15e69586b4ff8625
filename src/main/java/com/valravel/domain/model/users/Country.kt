/*
 * Describes a country by id, title and code, with an optional picture that may be null.
 */
package com.valravel.domain.model.users

import com.valravel.domain.model.media.Media
import java.io.Serializable

data class Country(
    val id: Int,
    @JvmField val title: String,
    val code: String,
    val picture: Media?
) : Serializable
