/*
 * Adds swipe-to-refresh, a retry button and optional endless-scroll paging to BaseFragment.
 * onViewCreated wires these listeners, and onDestroyView detaches the adapter and paginator. All
 * view lookups go through a separate cache here, including the error lookups the base class makes.
 */
package com.valravel.motority.ui.fragment.base.main

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.ids.ViewIds
import app.base.view.LoadingView
import app.ui.base.refresh.RefreshListener
import app.ui.base.refresh.RefreshScrollListener
import app.ui.base.refresh.RetryClickListener
import app.ui.scroll.EndlessRecyclerOnScrollListener
import com.valravel.motority.ui.utils.gone

abstract class BaseRefreshableFragment : BaseFragment(), LoadingView {
    /**
     * This replaces the base cache. Both findCachedView and clearViewCache are overridden, so the
     * base map is never filled.
     */
    private var refreshViewCache: MutableMap<Int, View?>? = null
    /**
     * Set only in onViewCreated when pagination is enabled, and set to null in onDestroyView.
     */
    var paginator : EndlessRecyclerOnScrollListener? = null

    abstract fun onLoadFailed()
    abstract fun loadData()
    abstract fun isPaginationEnabled() : Boolean

    open fun onPageScrolled(page: Int, totalItemsCount: Int) {
    }

    fun resetPagination() {
        paginator?.apply {
            currentPage = 0
            previousTotalItemCount = 0
            loading = true
        }
    }

    override fun showError(error: String) {
        // The base String overload does nothing. Only this path runs onLoadFailed and hideLoading,
        // because showNetworkError and showUnknownError use the resource-id overload.
        super.showError(error)
        onLoadFailed()
        hideLoading()
    }

    /**
     * The layout must contain errorContainer and refreshLayout, or the non-null casts throw.
     */
    override fun showLoading() {
        (findCachedView(ViewIds.errorContainer) as ConstraintLayout).gone()
        (findCachedView(ViewIds.refreshLayout) as SwipeRefreshLayout).isRefreshing = true
    }

    override fun showPaginationLoading() {

    }

    override fun hidePaginationLoading() {

    }

    override fun hideLoading() {
        (findCachedView(ViewIds.refreshLayout) as SwipeRefreshLayout).isRefreshing = false
    }

    override fun clearViewCache() {
        refreshViewCache?.clear()
    }

    override fun findCachedView(@IdRes id: Int): View? {
        if(refreshViewCache == null) {
            refreshViewCache = HashMap()
        }

        var view = refreshViewCache!![id]

        if(view == null) {
            view = this.view?.findViewById<View>(id) ?: return null
            refreshViewCache!![id] = view
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isPaginationEnabled()) {
            // The RecyclerView must already have a layout manager at this point, or the !! throws.
            paginator = RefreshScrollListener(this, (findCachedView(ViewIds.rvItems) as RecyclerView).layoutManager!!)
            (findCachedView(ViewIds.rvItems) as RecyclerView).addOnScrollListener(paginator!!)
        }

        (findCachedView(ViewIds.refreshLayout) as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(this))
        (findCachedView(ViewIds.btnRefresh) as Button).setOnClickListener(RetryClickListener(this))
    }

    /**
     * The adapter is detached while the view is still cached, and the safe cast lets layouts
     * without rvItems pass. The call to super then hides the keyboard and clears the cache.
     */
    override fun onDestroyView() {
        (findCachedView(ViewIds.rvItems) as? RecyclerView)?.adapter = null
        paginator = null
        super.onDestroyView()
        clearViewCache()
    }
}
