/*
 * Drives a paged list view: reload and loadMore show a loading indicator and call loadItems, which
 * fetches off the UI thread and appends the results on it; refresh clears the source and bumps a
 * generation counter so that earlier loads are dropped.
 */
package com.valravel.motority.presentation.presenters.logbook.base

import app.handbook.paging.PagedSource
import app.logbook.edit.list.ItemListView
import com.valravel.motority.presentation.presenters.base.BasePresenter

abstract class BaseHandbookSelectPresenter<D, T : ItemListView<D>> : BasePresenter<T>() {
    abstract fun getItemSource(): PagedSource<D>

    fun reload() {
        view.showLoading()
        loadItems()
    }

    fun loadMore() {
        if (getItemSource().hasMore()) {
            view.showPaginationLoading()
            loadItems()
        }
    }

    abstract suspend fun getNextItems(): List<D>

    @Volatile
    private var loadGeneration = 0

    fun loadItems() = launchIO {
        val started = loadGeneration
        val items = getNextItems()

        withUI {
            // A refresh during the fetch changed the generation, so these stale items must not
            // join the cleared list.
            if (started != loadGeneration) return@withUI
            getItemSource().getItems().addAll(items)
            view.setItems(getItemSource().getItems())
            view.hideLoading()
            view.hidePaginationLoading()
        }
    }

    fun refresh() = launchMain {
        loadGeneration++
        getItemSource().clear()
        reload()
    }
}
