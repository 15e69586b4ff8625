/*
 * Converts a domain author and its optional general info into an AuthorUpdateRequest. General info
 * is converted once, with the cover reduced to an id and categories reduced to slugs. The runtime
 * subtype of the details then picks which single section is filled: user, channel or logbook, each
 * alongside the author slug from toAuthorRequest. Any other subtype yields a request carrying only
 * general info, which is null when no general info is passed in.
 */
package com.valravel.data.model.requests.author

import com.valravel.data.model.requests.base.BaseSlugable
import com.valravel.data.model.requests.base.BaseWithId
import com.valravel.domain.model.author.AuthorDetails
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.author.LogbookDetails
import com.valravel.domain.model.author.UserDetails

/**
 * Factory for converting domain models to API request format
 */
object AuthorUpdateRequestFactory {
    
    /**
     * Converts AuthorDetails and AuthorGeneralInfo to AuthorUpdateRequest
     */
    fun buildUpdateRequest(
        authorDetails: AuthorDetails,
        generalInfo: AuthorGeneralInfo?
    ): AuthorUpdateRequest {
        // Convert general info to request format
        val generalInfoRequest = generalInfo?.let { info ->
            GeneralInfoRequest(
                cover = info.cover?.let { BaseWithId(it.id) },
                description = info.description,
                categories = info.categories.map { BaseSlugable(it.slug) }
            )
        }
        
        // Convert specific author type details to request format
        return when (authorDetails) {
            is UserDetails -> {
                // In the user section the slug is sent both here and in author, so it still
                // reaches this section when toAuthorRequest drops a blank one. Country and picture
                // go out only as ids, and a null one stays null.
                AuthorUpdateRequest(
                    generalInfo = generalInfoRequest,
                    author = toAuthorRequest(authorDetails),
                    user = UserDetailsRequest(
                        slug = authorDetails.slug,
                        firstname = authorDetails.firstname,
                        surname = authorDetails.surname,
                        gender = authorDetails.gender,
                        country = authorDetails.country?.let { BaseWithId(it.id) },
                        birthDate = authorDetails.birthDate,
                        picture = authorDetails.picture?.let { BaseWithId(it.id) }
                    )
                )
            }
            is ChannelDetails -> {
                // In the channel section a null series list stays null rather than becoming empty,
                // and each series is reduced to its id.
                AuthorUpdateRequest(
                    generalInfo = generalInfoRequest,
                    author = toAuthorRequest(authorDetails),
                    channel = ChannelDetailsRequest(
                        name = authorDetails.name,
                        picture = authorDetails.picture?.let { BaseWithId(it.id) },
                        series = authorDetails.series?.map { BaseWithId(it.id) }
                    )
                )
            }
            is LogbookDetails -> {
                // The logbook section is the strictest. A null name is sent as an empty string.
                // Country, city and the city's region must be set, because a missing one throws
                // NullPointerException from !! and no request is built. The region id comes from
                // the city rather than a separate field. The model goes out as a slug, while
                // generation and picture go out as ids.
                AuthorUpdateRequest(
                    generalInfo = generalInfoRequest,
                    author = toAuthorRequest(authorDetails),
                    logbook = LogbookDetailsRequest(
                        name = authorDetails.name ?: "",
                        purchaseYear = authorDetails.yearOfPurchase,
                        color = authorDetails.color,
                        condition = authorDetails.condition,
                        vin = authorDetails.vin,
                        issueYear = authorDetails.yearOfIssue,
                        engine = authorDetails.engine,
                        engineDisplacement = authorDetails.engineDisplacement,
                        transmission = authorDetails.transmission,
                        horsepower = authorDetails.horsepower,
                        drivetrain = authorDetails.drivetrain,
                        licensePlate = authorDetails.licensePlate,
                        model = authorDetails.model?.let { BaseSlugable(it.slug) },
                        picture =authorDetails.picture?.let { BaseWithId(it.id) },
                        ownership = authorDetails.ownership,
                        generation = authorDetails.generation?.let { BaseWithId(it.id) },
                        country = BaseWithId(authorDetails.country!!.id ),
                        city = BaseWithId(authorDetails.city!!.id),
                        region = BaseWithId(authorDetails.city!!.region!!.id)

                    )

                )
            }
            else -> {
                // For other types (basic AuthorDetails or unsupported types)
                AuthorUpdateRequest(
                    generalInfo = generalInfoRequest
                )
            }
        }
    }
    
    /**
     * Converts AuthorDetails to AuthorRequest, or null when its slug is blank
     */
    fun toAuthorRequest(details: AuthorDetails): AuthorRequest? {
        // isNotBlank rejects both empty and whitespace-only slugs, so "  " gives null while
        // "my-car" gives AuthorRequest("my-car").
        return if (details.slug.isNotBlank()) {
            AuthorRequest(slug = details.slug)
        } else {
            null
        }
    }
}
