/*
 * Suspending reads for the explore feed: its content, pages of posts and authors, and the filters
 * it offers.
 */
package app.handbook2

import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.handbook.HandbookFilterType

import app.explore2.ExploreContent
import app.handbook.HandbookFeedFilters
import app.post.model.PostsList

interface HandbookRepository {

    suspend fun getExploreContent(filterType: HandbookFilterType?): ExploreContent

    /**
     * A null filterType is allowed here, but getExploreAuthors needs both of its filters.
     */
    suspend fun getExplorePosts(page: Int, filterType: HandbookFilterType?): PostsList

    /**
     * handbookType comes before authorType; both share one type, so swapping them still compiles.
     */
    suspend fun getExploreAuthors(page: Int, handbookType: HandbookFilterType, authorType: HandbookFilterType): AuthorsList

    suspend fun getFilters(): HandbookFeedFilters
}
