/*
 * Sealed serializable base for poster detail variants. Slug and picture are transient here, so
 * only subclass overrides serialize them.
 */
package com.valravel.domain.model.author

import com.valravel.domain.model.media.Media
import com.valravel.domain.repository.poster.PosterType
import java.io.Serializable

sealed class AuthorDetails(
    val type: PosterType,
    @Transient open val slug: String,
    @Transient open val picture: Media?
) : Serializable
