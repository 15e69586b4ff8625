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

    fun loadItems() = launchIO {
        val items = getNextItems()

        // Appends rather than replaces, so pages accumulate across loadMore calls; refresh clears
        // the source before reloading.
        getItemSource().getItems().addAll(items)

        withUI {
            view.setItems(getItemSource().getItems())
            view.hideLoading()
            // Both indicators are hidden whichever one reload or loadMore showed.
            view.hidePaginationLoading()
        }
    }

    fun refresh() = launchMain {
        getItemSource().clear()
        reload()
    }
}
