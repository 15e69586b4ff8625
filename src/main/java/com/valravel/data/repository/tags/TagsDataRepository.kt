/*
 * Fetches tag pages from the public API and turns them into the domain TagsList. Both methods send
 * the query, the page number and a fixed size of 25, then map each item through the private
 * extension below and copy the paging fields over unchanged.
 */
package com.valravel.data.repository.tags

import com.valravel.data.api.FansPublicApiService
import com.valravel.data.model.response.tags.TagResponse
import com.valravel.data.model.response.tags.TagsListResponse
import com.valravel.domain.model.tags.Tag
import app.tag.list.TagsList
import data.tags.TagsRepository

/**
 * Репозиторий, отвечающий за загрузку тегов.
 */
class TagsDataRepository(private val fansPublicApi: FansPublicApiService) :
    TagsRepository {

    /**
     * Загружает страницу подсказок тегов (по 25 на странице) и переводит ее в модель домена.
     */
    override suspend fun getTagsPage(query: String, page: Int): TagsList {
        // No exception from the suspend call is caught here, so any failure goes straight to the
        // caller.
        val tagsListResponse: TagsListResponse =
            fansPublicApi.getSuggestionTagsAsync(query, page, 25).data
        // Arguments are positional, so currentPage, lastPage, total and count must stay in
        // TagsList's constructor order.
        return TagsList(
            tagsListResponse.items.map {
                it.map()
            },
            tagsListResponse.currentPage,
            tagsListResponse.lastPage,
            tagsListResponse.total,
            tagsListResponse.count
        )
    }

    /**
     * Загружает страницу тегов (по 25 на странице) и переводит ее в модель домена.
     */
    override suspend fun getTagsByQuery(query: String, page: Int): TagsList {
        // Same flow as getTagsPage, but it calls getTagsAsync instead of the suggestion endpoint.
        val tagsListResponse: TagsListResponse =
            fansPublicApi.getTagsAsync(query, page, 25).data
        return TagsList(
            tagsListResponse.items.map {
                it.map()
            },
            tagsListResponse.currentPage,
            tagsListResponse.lastPage,
            tagsListResponse.total,
            tagsListResponse.count
        )
    }

    /**
     * Copies the fields one by one. An empty items list gives an empty TagsList that keeps its
     * paging numbers.
     */
    private fun TagResponse.map(): Tag {
        return Tag(
            id = this.id,
            name = this.name,
            postsCount = this.postsCount,
        )
    }
}
