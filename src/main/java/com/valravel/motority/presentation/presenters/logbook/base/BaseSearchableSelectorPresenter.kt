/*
 * Adds a search query and paging counters to the paged selector: each fetched page updates the
 * counters on the search state, and query changes wait briefly before they trigger a full refresh.
 */
package com.valravel.motority.presentation.presenters.logbook.base

import app.handbook.paging.PagedList
import app.logbook.edit.list.ItemListView
import app.paging.PagedItems
import kotlinx.coroutines.delay
import kotlin.math.max

abstract class BaseSearchableSelectorPresenter<D : Any, T : ItemListView<D>> :
    BaseHandbookSelectPresenter<D, T>() {

    companion object

    val pageSize = 25

    override suspend fun getNextItems(): List<D> {
        val page = fetchPage()
        val pagedList = getSearchState()
        pagedList.loadedCount = page.lastPage
        // Negative values are clamped, so -1 becomes 0.
        pagedList.total = max(0, page.currentPage)
        return page.items
    }

    abstract suspend fun fetchPage(): PagedItems<D>
    abstract fun getSearchState(): PagedList<D>

    fun queryTextChanged(text: String?) {
        val name = text?.trim() ?: ""
        // Trimmed text equal to the current label starts no load, so "abc " typed after "abc" does
        // nothing.
        if (name == getSearchState().label) return

        getSearchState().label = name

        launchIO {
            // debounce: a newer query typed meanwhile skips this load
            delay(300)

            if (name != getSearchState().label) return@launchIO

            refresh()
        }
    }
}
