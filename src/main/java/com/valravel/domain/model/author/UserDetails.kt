package com.valravel.domain.model.author

import com.valravel.domain.model.media.Media
import com.valravel.domain.model.users.Country
import com.valravel.domain.repository.poster.PosterType

/**
 * Always tagged PosterType.USER for the base class. Name is required, while firstname, surname and
 * birthDate may be null.
 */
data class UserDetails(
    val name: String,
    override val slug: String,
    val firstname: String?,
    val surname: String?,
    val gender: String?,
    val country: Country?,
    val birthDate: String?,
    override val picture: Media?,
    val unviewedInteractions: Int,
    val needChangeProfile: Boolean,
    val points: Int,
) : AuthorDetails(PosterType.USER, slug, picture)
