/*
 * Pages tags into a tag list view: loadTags fetches the page after the last one stored in cache,
 * appends its items, then pushes the full accumulated list to the view inside withUI.
 */
package com.valravel.motority.presentation.presenters.base

import app.tag.list.TagsList
import app.tags2.TagsUseCase
import r.a.a.d.tags.TagListHolder
import app.posts.view.state.TagListView
import org.koin.core.inject

abstract class BaseTagsPresenter<T: TagListView> : BasePresenter<T>() {
    val tagsRepository by inject<TagsUseCase>()
    val cache = TagListHolder()

    // Loads the next page only while more pages remain
    fun refresh() {
        // Before any loadTags call tagSelectorRef is null, so refresh does nothing.
        if (cache.tagSelectorRef != null && cache.tagSelectorRef!!.lastPage > cache.tagSelectorRef!!.currentPage){
            view.showPaginationLoading()
            loadTags()
        }
    }

    abstract suspend fun fetchTagsPage(page: Int): TagsList

    fun loadTags() = launchIO {
        // No page yet gives page 1; after page 2 is stored, page 3.
        val nextPage = (cache.tagSelectorRef?.currentPage ?: 0) + 1
        cache.tagSelectorRef = fetchTagsPage(page = nextPage)
        cache.tags.addAll(cache.tagSelectorRef!!.items)
        withUI {
            view.updateTags(cache.tags)
            view.hideLoading()
            view.hidePaginationLoading()
        }
    }
}
