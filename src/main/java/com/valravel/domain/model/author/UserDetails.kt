/*
 * Holds a user's profile data and passes PosterType.USER, slug and picture to the AuthorDetails
 * base. Java reads each @JvmField property as a public field, while slug and picture stay
 * overriding properties.
 */
package com.valravel.domain.model.author

import com.valravel.domain.model.media.Media
import com.valravel.domain.model.users.Country
import com.valravel.domain.repository.poster.PosterType

data class UserDetails(
    @JvmField val name: String,
    override val slug: String,
    @JvmField val firstname: String?,
    @JvmField val surname: String?,
    @JvmField val gender: String?,
    @JvmField val country: Country?,
    @JvmField val birthDate: String?,
    override val picture: Media?,
    @JvmField val unviewedInteractions: Int,
    @JvmField val needChangeProfile: Boolean,
    @JvmField val points: Int,
) : AuthorDetails(PosterType.USER, slug, picture)
