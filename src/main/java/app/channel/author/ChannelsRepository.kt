/*
 * Suspending calls on channels, most keyed by the channel slug: loading details, members, staff
 * and series, and changing staff roles or the channel itself. Member calls take the channel slug
 * first and the user's slug second, and both are Strings.
 */
package app.channel.author

import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.channels.Series

interface ChannelsRepository {

    suspend fun loadChannelDetails(slug: String): ChannelDetails

    suspend fun loadUsers(slug: String, page: Int, query: String): AuthorsList

    /**
     * Unlike loadFeaturedSeries, this result may be null.
     */
    suspend fun loadSeries(): List<Series>?

    suspend fun loadFeaturedSeries(): List<Series>

    suspend fun loadStaff(slug: String, query: String): List<Author>

    suspend fun unassignUser(slug: String, userSlug: String)

    suspend fun makeUserAdmin(slug: String, userSlug: String)

    suspend fun assignUser(slug: String, userSlug: String)

    suspend fun removeChannel(slug: String)

    suspend fun leaveStaff(slug: String)

    suspend fun saveSeries(series: List<Series>)
}
