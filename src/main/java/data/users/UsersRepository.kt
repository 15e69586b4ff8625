/*
 * Suspending calls about the current user and authors: cached reads may return null, author lists
 * load by page, plus settings, current ride, countries and account removal.
 */
package data.users

import com.valravel.domain.model.author.AuthorRole
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.author.UserDetails
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.users.UserCurrentRide
import com.valravel.domain.model.users.UserSettings
import com.valravel.domain.repository.poster.PosterType

import app.country.list.CountryList

interface UsersRepository {
    suspend fun savePresetTags(tags: List<String>)

    suspend fun deleteCurrentUser()

    suspend fun getCachedPermittedAuthors(): AuthorsList?

    suspend fun getCurrentUser(): UserDetails

    /**
     * Takes a page size and a nullable query, unlike the preview call.
     */
    suspend fun getUserAuthors(userId: String, page: Int, pageSize: Int, query: String?): AuthorsList

    /**
     * Nullable here; setting a ride from make and model returns a non-null one.
     */
    suspend fun getUserCurrentRide(): UserCurrentRide?

    suspend fun setUserCurrentRide(handbookMake: HandbookMake, handbookModel: HandbookModel): UserCurrentRide

    /**
     * Nullable cached copy; getCurrentUser's result type is non-null.
     */
    suspend fun getCachedUser(): UserDetails?

    suspend fun getPermittedAuthorsPreview(page: Int): AuthorsList

    /**
     * Completes with a CountryList for the given query and page.
     */
    suspend fun getCountries(query: String?, page: Int): CountryList

    /**
     * Both filters default to null, so callers may pass just page and size.
     */
    suspend fun getPermittedAuthors(page: Int, pageSize: Int, posterTypes: List<PosterType>? = null, authorRole: AuthorRole? = null): AuthorsList

    suspend fun getUserSettings(): UserSettings

    suspend fun logoutUser()

    suspend fun resetUserData()

    suspend fun getSubscriptions(slug: String?, query: String?, page: Int): AuthorsList

    suspend fun updateUserDetails(userDetails: UserDetails)

    /**
     * Nine positional nullable booleans; named arguments keep a value from landing on the wrong
     * setting.
     */
    suspend fun updateUserSettings(firstSetting: Boolean?, secondSetting: Boolean?, thirdSetting: Boolean?, fourthSetting: Boolean?, fifthSetting: Boolean?, sixthSetting: Boolean?, seventhSetting: Boolean?, eighthSetting: Boolean?, ninthSetting: Boolean?): UserSettings
}
