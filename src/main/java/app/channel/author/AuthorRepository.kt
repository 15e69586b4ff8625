package app.channel.author

import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.channels.Series

interface AuthorRepository {

    suspend fun loadChannelDetails(slug: String): ChannelDetails

    /**
     * method and orderBy are free-form strings; the interface fixes no allowed values for them.
     */
    suspend fun loadAuthors(method: String, page: Int, orderBy: String): AuthorsList

    suspend fun loadSeries(): List<Series>?

    suspend fun loadFeaturedSeries(): List<Series>

    suspend fun searchAuthors(query: String, method: String): List<Author>

    /**
     * The second string is named table here and media in unsubscribeAuthor; keep argument order as
     * declared.
     */
    suspend fun subscribeAuthor(query: String, table: String)

    suspend fun unsubscribeAuthor(query: String, media: String)

    suspend fun followAuthor(slug: String, table: String)

    suspend fun unfollowAuthor(slug: String)

    suspend fun followChannel(query: String)

    suspend fun saveSeries(series: List<Series>)
}
