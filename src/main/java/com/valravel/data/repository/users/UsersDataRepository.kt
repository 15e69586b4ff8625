/*
 * Serves user data for the app. Each method calls an API endpoint and maps the response's data
 * into domain models. The signed-in API covers the current user's account, ride, settings,
 * permitted authors and own subscriptions. The public API covers another user's authors and
 * subscriptions. Two Hawk entries are kept: the current user details, written by getCurrentUser
 * through updateUserDetails and cleared by logoutUser, and a first page of permitted authors,
 * written by getPermittedAuthorsPreview and cleared by resetUserData. Both settings updates end in
 * the request-based overload, which returns the settings mapped from the server's reply.
 */
package com.valravel.data.repository.users

import app.author.mapper.AuthorDetailsMapper
import app.author.mapper.AuthorMapper
import app.author.mapper.AuthorsListMapper
import app.mapper.settings.UserSettingsMapper
import app.mapper.users.CountriesListMapper
import app.mapper.users.UserCurrentRideMapper
import app.country.list.CountryList
import data.users.UsersRepository
import com.valravel.data.api.FansApiService
import com.valravel.data.api.FansPublicApiService
import com.valravel.data.model.requests.author.UserCurrentRideRequest
import com.valravel.data.model.requests.base.BaseSlugable
import com.valravel.data.model.requests.settings.UserSettingsRequest
import com.valravel.domain.model.author.AuthorRole
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.author.UserDetails
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.users.UserCurrentRide
import com.valravel.domain.model.users.UserSettings
import com.valravel.domain.repository.poster.PosterType
import com.orhanobut.hawk.Hawk
import retrofit2.HttpException
import java.util.Locale

/**
 * api serves the signed-in endpoints; publicApiService is used only by getUserAuthors and by
 * getSubscriptions when a slug is given.
 */
class UsersDataRepository(
    private val api: FansApiService,
    private val publicApiService: FansPublicApiService
) : UsersRepository {
    override suspend fun getCountries(query: String?, page: Int): CountryList {
        // A null query is sent as an empty string, and the page size is fixed at 25 per request
        // whatever the caller wants.
        return CountriesListMapper.INSTANCE.toCountries(api.getCountriesAsync(query ?: "", page, 25).data)
    }

    override suspend fun getCurrentUser(): UserDetails {
        // The mapped details are also written to Hawk, so a later getCachedUser returns this same
        // object.
        return AuthorDetailsMapper.instance.toUserDetails(api.getCurrentUserAsync().data).also { updateUserDetails(it) }
    }

    override suspend fun deleteCurrentUser() {
        // The status is checked by hand; any unsuccessful response reaches the caller as an
        // HttpException.
        val response = api.deleteCurrentAccount()
        if (response.isSuccessful.not()) {
            throw HttpException(response)
        }
    }

    /**
     * The make argument is not sent; only the model's slug goes into the request.
     */
    override suspend fun setUserCurrentRide(make: HandbookMake, model: HandbookModel): UserCurrentRide =
        UserCurrentRideMapper.INSTANCE.toUserCurrentRide(api.sendUserCurrentRide(UserCurrentRideRequest(BaseSlugable(slug = model.slug))).data)

    // Loads the first page of permitted authors, `page` of them, and caches it
    override suspend fun getPermittedAuthorsPreview(page: Int): AuthorsList {
        // The argument is passed as perPage, with the page number fixed at 1; for example,
        // getPermittedAuthorsPreview(10) requests page 1 with 10 authors.
        return getPermittedAuthors(1, page)
            .also {
                // The stored value is only this first page, and each call replaces it;
                // resetUserData is what removes it.
                Hawk.put(EXTRA_USER_PERMITTED_AUTHORS, it)
            }
    }

    override suspend fun getUserAuthors(slug: String, page: Int, perPage: Int, query: String?): AuthorsList {
        return AuthorsListMapper.instance.toAuthorsList(
            publicApiService.getUserAuthors(
                slug = slug,
                page = page,
                perPage = perPage,
                query = query ?: ""
            ).data
        )
    }

    override suspend fun getUserCurrentRide(): UserCurrentRide? =
        UserCurrentRideMapper.INSTANCE.toUserCurrentRide(api.getUserCurrentRide().data)

    override suspend fun getSubscriptions(slug: String?, query: String?, page: Int): AuthorsList {
        // Falls back to the current user's subscriptions when no slug is given or nothing came back
        val result = slug?.let {
            // On this path the query is passed through as-is, possibly null, while the fallback
            // below turns a null query into an empty string.
            publicApiService.getSubscriptionsAsync(
                slug = slug,
                query = query,
                page = page
            )
        } ?: api.getCurrentUserSubscriptionsAsync(
            query = query ?: "",
            page = page
        )
        // Items are mapped one at a time with AuthorMapper, and the paging fields are copied
        // unchanged into the AuthorsList.
        return result.data.run {
            AuthorsList(
                items = items.map {
                    AuthorMapper.instance.toAuthor(it)
                },
                currentPage = currentPage,
                lastPage = lastPage,
                total = total,
                count = count
            )
        }
    }

    override suspend fun savePresetTags(tags: List<String>) {
        // Goes through the general settings save with only the preset tags set.
        updateUserSettings(UserSettingsRequest(presetTags = tags))
    }

    override suspend fun getUserSettings(): UserSettings =
        UserSettingsMapper.INSTANCE.toUserSettings(api.getUserSettingsAsync().data)

    override suspend fun getPermittedAuthors(page: Int, perPage: Int, roles: List<PosterType>?, role: AuthorRole?): AuthorsList =
        AuthorsListMapper.instance.toAuthorsList(
            api.getPermittedAuthorsAsync(
                perPage = perPage,
                page = page,
                types = roles.orEmpty().map {
                    // Lowercasing with Locale.US keeps the sent names the same on every device
                    // locale. A null roles list sends an empty list, and a null role sends an
                    // empty string.
                    it.name.lowercase(Locale.US)
                }, role = role?.name?.lowercase(Locale.US) ?: ""
            )
                .data
        )

    /**
     * This overload is shared by savePresetTags and the flag-based update below, and both return the
     * settings as the server saved them.
     */
    suspend fun updateUserSettings(userSettingsRequest: UserSettingsRequest): UserSettings =
        UserSettingsMapper.INSTANCE.toUserSettings(api.saveUserSettingsAsync(userSettingsRequest).data)

    override suspend fun updateUserSettings(
        management: Boolean?,
        followers: Boolean?,
        postsLikes: Boolean?,
        commentsLikes: Boolean?,
        reposts: Boolean?,
        comments: Boolean?,
        replies: Boolean?,
        newPosts: Boolean?,
        rewards: Boolean?
    ): UserSettings {
        // Only the flags the caller passes carry values; each null argument stays null in the
        // request.
        val userSettingsRequest = UserSettingsRequest(
            isManagementEnabled = management,
            isFollowersEnabled = followers,
            isPostsLikesEnabled = postsLikes,
            isCommentsLikesEnabled = commentsLikes,
            isRepostsEnabled = reposts,
            isCommentsEnabled = comments,
            isRepliesEnabled = replies,
            isPostsEnabled = newPosts,
            isRewardsEnabled = rewards
        )
        return updateUserSettings(userSettingsRequest)
    }

    override suspend fun updateUserDetails(users: UserDetails) {
        // Each call overwrites the previously cached user.
        Hawk.put(EXTRA_USER, users)
    }

    override suspend fun logoutUser() {
        // Only the user entry is removed; the cached permitted authors stay until resetUserData
        // runs.
        Hawk.delete(EXTRA_USER)
    }

    override suspend fun resetUserData() {
        Hawk.delete(EXTRA_USER_PERMITTED_AUTHORS)
    }

    override suspend fun getCachedPermittedAuthors(): AuthorsList? {
        // Any Throwable raised while reading is turned into null, so a failed read looks the same
        // as an empty cache.
        return try {
            Hawk.get<AuthorsList?>(EXTRA_USER_PERMITTED_AUTHORS, null)
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun getCachedUser(): UserDetails? {
        // Unlike getCachedPermittedAuthors, an error from this read is not caught and reaches the
        // caller.
        return Hawk.get(EXTRA_USER, null)
    }

    companion object {
        /**
         * The keys carry the package path as a prefix.
         */
        private const val EXTRA_USER = "com.valravel.data.repository.users.extra.USER"
        private const val EXTRA_USER_PERMITTED_AUTHORS =
            "com.valravel.data.repository.users.extra.USER_PERMITTED_AUTHORS"
    }
}
