/*
 * Serves explore-screen data by calling the public fans API and mapping each response's data
 * payload into domain models through mapper singletons. Each method makes one suspend call, then
 * one mapping step. The repository keeps no state of its own beyond the injected service. A
 * filter's value string is what reaches the API, and an absent gender or category filter is passed
 * on as null.
 */
package com.valravel.data.repository.explore

import com.valravel.data.api.FansPublicApiService
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.handbook.HandbookFilterType
import app.explore2.ExploreContent
import app.explore2.ExploreContentModel
import app.handbook.HandbookFeedFilters
import app.handbook2.HandbookRepository
import app.author.mapper.AuthorMapper
import app.author.mapper.AuthorsListMapper
import app.mapping.PostsPageMapper
import app.mapping.handbook.HandbookFeedFiltersMapper
import app.post.model.PostsList

class ExploreNetworkRepository(
    val api: FansPublicApiService
) : HandbookRepository {

    /**
     * Returns the top block's tabs first and the middle block's tabs second; each tab becomes one
     * model holding its pagination button label, its filter and its mapped authors.
     */
    override suspend fun getExploreContent(gender: HandbookFilterType?): ExploreContent {
        val result = api.getExploreBlocks(
            gender?.value
        ).data
        // Tabs of the top and middle blocks are mapped the same way; a missing default flag counts as false
        return ExploreContent(
            result.topBlock.tabs.map { tab ->
                val filter = tab.filter
                ExploreContentModel(
                    tab.paginationButtonLabel,
                    HandbookFilterType(filter.label, filter.value, filter.`default` ?: false),
                    tab.data.map(AuthorMapper.instance::toAuthor)
                )
            },
            result.middleBlock.tabs.map { tab ->
                val filter = tab.filter
                ExploreContentModel(
                    tab.paginationButtonLabel,
                    HandbookFilterType(filter.label, filter.value, filter.`default` ?: false),
                    tab.data.map(AuthorMapper.instance::toAuthor)
                )
            },
        )
    }

    /**
     * Page size is fixed at 25 authors, and the last request argument is always null.
     */
    override suspend fun getExploreAuthors(
        page: Int, gender: HandbookFilterType,
        category: HandbookFilterType
    ): AuthorsList = api.getExploreAuthorsAsync(
        page,
        25,
        gender.value,
        category.value,
        null
    ).data.run(AuthorsListMapper.instance::toAuthorsList)

    /**
     * Page size is fixed at 5 posts.
     */
    override suspend fun getExplorePosts(page: Int, category: HandbookFilterType?): PostsList =
        api.getExplorePostsAsync(page, category?.value, 5)
            .data.run(PostsPageMapper.instance::toPostsPage)

    /**
     * Takes no parameters, so the filter options do not depend on any current selection.
     */
    override suspend fun getFilters(): HandbookFeedFilters = api.getExploreFilters()
        .data.run(HandbookFeedFiltersMapper.INSTANCE::toFilters)
}
