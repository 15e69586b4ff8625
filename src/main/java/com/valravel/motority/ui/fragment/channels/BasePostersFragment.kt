/*
 * Shows a paged list of authors using the same layout of content, spinner and error sections in
 * one Groupie adapter. A null cache.authorsList triggers the first load, loadData asks the
 * presenter to refresh, and scrolling or retrying asks it to load more. An empty list with an
 * error gets the full-screen error; otherwise an inline ErrorItem retries the next page. Each
 * author is turned into an AuthorItem by getPostItem, and its follow action goes back to the
 * presenter's changeFollowStatus. Clicks go to a BasePostersItemClickListener that is given this
 * fragment.
 */
package com.valravel.motority.ui.fragment.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import app.channels.view.PostersView
import app.ui.adapter.error.ErrorItem
import app.ui.adapter.pagination.PaginationItem
import app.feed.channel.AuthorItem
import app.feed.channel.ChannelItem
import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment
import app.util.ViewUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import ui.channel.navigation.BasePostersItemClickListener

abstract class BasePostersFragment : BaseRefreshableFragment(), PostersView {

    protected val loadingItems = Section()
    @JvmField val contentItems = Section()
    protected val errorItems = Section()

    /**
     * The order of the sections sets the order on screen: authors first, then the spinner, then
     * the error row.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(
            listOf(
                contentItems,
                loadingItems,
                errorItems
            )
        )
    }

    abstract fun getPresenter(): BasePostersPresenter<PostersView>
    abstract fun onItemClicked(item: AuthorItem)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_posters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter and layout manager are attached before super.onViewCreated, so the list is
        // fully set up before the base class setup and the first load run.
        requireView().findViewById<RecyclerView>(R.id.rvItems)!!.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvItems)!!.layoutManager = LinearLayoutManager(context)
        addItemDecoration()

        // The listener receives the fragment itself, not a single callback.
        adapter.setOnItemClickListener(BasePostersItemClickListener(this))

        super.onViewCreated(view, savedInstanceState)

        val presenter = getPresenter()
        // The first load starts only while no page is loaded, so loaded posters are not fetched
        // again.
        if (presenter.cache.authorsList == null) {
            presenter.view.showLoading()
            presenter.loadPosters()
        }
    }

    open protected fun addItemDecoration() {
        // With no context, no divider is added. If the drawable cannot be found, the default
        // divider stays.
        val dividerItemDecoration = context?.let {
            DividerItemDecoration(
                it,
                DividerItemDecoration.VERTICAL
            ).also { dividerItemDecoration ->
                ContextCompat.getDrawable(
                    it,
                    R.drawable.default_divider
                )?.let { drawable ->
                    dividerItemDecoration.setDrawable(drawable)
                }
            }
        }

        dividerItemDecoration?.let {
            requireView().findViewById<RecyclerView>(R.id.rvItems)!!.addItemDecoration(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData() {
        // Unlike the tag list, the fragment does not touch the cache here and leaves any reset to
        // the presenter's refresh().
        getPresenter().refresh()
    }

    /**
     * loadMore is called only while loadingItems.itemCount is 0.
     */
    override fun onPageScrolled(page: Int, totalItems: Int) {
        if (loadingItems.itemCount == 0)
            getPresenter().loadMore()
    }

    override fun showPaginationLoading() {
        loadingItems.add(PaginationItem())
    }

    override fun hidePaginationLoading() {
        loadingItems.clear()
    }

    override fun onLoadFailed() {
        // Content is cleared too, so a following showNetworkError or showUnknownError finds
        // itemCount 0 and shows the full-screen error.
        contentItems.clear()
        loadingItems.clear()
        errorItems.clear()
    }

    override fun showNetworkError() {
        val message = getString(R.string.error_network_message)
        // For example, with 0 authors the full-screen error replaces the list, while with 15
        // authors they stay and a retry row appears below them.
        if (contentItems.itemCount == 0)
            showError(R.string.error_network_message)
        else {
            loadingItems.clear()
            // errorItems.clear() runs before the new ErrorItem is added.
            errorItems.clear()
            errorItems.add(ErrorItem(message) {
                refreshClicked()
            })
        }
    }

    override fun showUnknownError() {
        val message = getString(R.string.error_unknown_message)
        if (contentItems.itemCount == 0)
            showError(R.string.error_unknown_message)
        else {
            loadingItems.clear()
            errorItems.clear()
            errorItems.add(ErrorItem(message) {
                refreshClicked()
            })
        }
    }

    /**
     * Retry continues paging instead of restarting. The spinner is shown first, so
     * loadingItems.itemCount is 1 and onPageScrolled skips further loadMore calls until
     * updatePosters or hidePaginationLoading clears it.
     */
    private fun refreshClicked() {
        loadingItems.clear()
        errorItems.clear()
        ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.errorContainer)!!)
        val presenter = getPresenter()
        presenter.view.showPaginationLoading()
        presenter.loadMore()
    }

    override fun updatePosters(posters: List<Author>) {
        loadingItems.clear()
        errorItems.clear()
        // Section.update replaces the whole list with these items, so posters has to be the full
        // accumulated list, not one page.
        contentItems.update(posters.map { poster ->
            getPostItem(poster)
        })
    }

    open fun toggleFollow(poster: Author) {
        // The ChannelItem rows built by getPostItem call this through a function reference, so
        // overriding it changes what their follow button does.
        getPresenter().changeFollowStatus(poster)
    }

    override fun onAuthError() {}
    /**
     * The default item is a ChannelItem whose follow button calls toggleFollow.
     */
    open fun getPostItem(poster: Author): AuthorItem = ChannelItem(
        poster,
        ::toggleFollow
    )
}
