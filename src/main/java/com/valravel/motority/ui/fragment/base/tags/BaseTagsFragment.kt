/*
 * Shows a paged list of tags built from three Groupie sections held by one adapter: tag rows, a
 * pagination spinner, and an inline error row. The presenter drives the screen through the
 * TagListView callbacks. updateTags swaps in the tag rows and clears the spinner and error rows,
 * the pagination calls add or remove the spinner, and the error calls pick a full-screen or inline
 * error depending on whether any rows are loaded. Paging state lives in presenter.cache: a null
 * tagSelectorRef starts the first load, and loadData clears the cache to reload from scratch.
 * Subclasses supply the presenter and the row for each tag, and tapping a TagItem opens the tag
 * posts screen.
 */
package com.valravel.motority.ui.fragment.base.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravel.domain.model.tags.Tag
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.base.BaseTagsPresenter
import app.posts.view.state.TagListView
import app.ui.adapter.error.ErrorItem
import app.ui.adapter.pagination.PaginationItem
import app.ui.tags.TagItem
import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment
import com.valravel.motority.ui.fragment.tags.TagPostsFragment
import app.tagposts.TagPostsFragmentArgs
import kotlin.reflect.KClass
import com.valravel.motority.ui.utils.gone
import androidx.navigation.fragment.findNavController
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section

abstract class BaseTagsFragment : BaseRefreshableFragment(), TagListView {

    /**
     * The sections are drawn in the order they are added to the adapter below (content, loading,
     * error), so the spinner and the error row always sit under the tags.
     */
    private val loadingItems = Section()
    protected val contentItems = Section()
    private val errorItems = Section()
    override fun isAnalyticsEnabled() = false

    protected var adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(
            listOf(
                contentItems,
                loadingItems,
                errorItems
            )
        )
    }

    /**
     * This is called afresh at each use, so reading the cache in onViewCreated and resetting it in
     * loadData both go through whatever instance it returns.
     */
    abstract fun getPresenter() : BaseTagsPresenter<TagListView>

    /**
     * Builds the row for one tag. The click listener set in setupRecyclerView acts only on
     * TagItem, so any other group returned here does nothing when tapped.
     */
    protected abstract fun createTagItem(tag: Tag) : Group

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tags, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before the base class setup. requireView() already works here because
        // onCreateView has returned the inflated layout.
        setupRecyclerView()

        super.onViewCreated(view, savedInstanceState)

        val presenter = getPresenter()
        // The first load runs only while the cache has no selector, so tags that are already
        // cached are not fetched again when the view is created.
        if (presenter.cache.tagSelectorRef == null) {
            presenter.viewState.showLoading()
            presenter.loadTags()
        }

        // This button shares the refreshClicked path with the retry action of the inline
        // ErrorItem.
        requireView().findViewById<Button>(R.id.btnRefresh).setOnClickListener {
            refreshClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData() {
        // Reset the paging state and load again from the first page
        val presenter = getPresenter()
        val pagination = presenter.cache
        // Clearing the tags and nulling the selector together return the cache to its
        // pre-first-load state, which is the same null check that onViewCreated tests.
        pagination.tags.clear()
        pagination.tagSelectorRef = null
        presenter.loadTags()
    }

    override fun isPaginationEnabled() = true

    override fun onPageScrolled(page: Int, totalItems: Int) {
        // Scrolling further and retrying both go through refresh(); scrolling calls it only while
        // loadingItems.itemCount is 0.
        if (loadingItems.itemCount == 0)
            getPresenter().refresh()
    }

    override fun showPaginationLoading() {
        // Each call adds one more PaginationItem. Every path that clears loadingItems removes all
        // of them, and only then does onPageScrolled allow the next refresh.
        loadingItems.add(PaginationItem())
    }

    override fun hidePaginationLoading() {
        loadingItems.clear()
    }

    override fun onLoadFailed() {
        // Content is cleared as well, so an error callback that follows sees itemCount 0 and
        // chooses the full-screen error.
        loadingItems.clear()
        errorItems.clear()
        contentItems.clear()
    }

    override fun showNetworkError() {
        val message = getString(R.string.error_network_message)
        // The full-screen error is used only when contentItems.itemCount is 0; otherwise an ErrorItem
        // with a retry action is shown and contentItems is left as it is.
        if (contentItems.itemCount == 0)
            showError(R.string.error_network_message)
        else {
            loadingItems.clear()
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
     * The tags list is taken as the whole list: Section.update replaces the current rows with it,
     * diffing old against new, so a list holding only the newest page would drop the earlier rows.
     */
    override fun updateTags(tags: List<Tag>) {
        loadingItems.clear()
        errorItems.clear()
        contentItems.update(tags.map { tag ->
            createTagItem(tag)
        })
    }

    /**
     * Stale spinner and error rows and the full-screen error container are removed before
     * refresh(), so none of them stays on screen under the new results.
     */
    fun refreshClicked() {
        loadingItems.clear()
        errorItems.clear()
        requireView().findViewById<ConstraintLayout>(R.id.errorContainer).gone()
        getPresenter().refresh()
    }

    open protected fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvItems).apply {
            layoutManager = LinearLayoutManager(this@BaseTagsFragment.context)

            // With no context (the fragment is detached), no divider is added. If the drawable is
            // missing, the decoration keeps its default divider.
            val dividerItemDecoration = this@BaseTagsFragment.context?.let {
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
                requireView().findViewById<RecyclerView>(R.id.rvItems).addItemDecoration(it)
            }

            adapter = this@BaseTagsFragment.adapter.apply {
                // Groupie keeps a single item click listener, so setting it again when the view is
                // recreated replaces the old one instead of adding a second.
                setOnItemClickListener { item, _ ->
                    when (item) {
                        is TagItem -> {
                            // The destination class goes to the hook before navigation. The tag
                            // itself reaches TagPostsFragment through the generated args bundle.
                            validateNavigation(TagPostsFragment::class)
                            val args = TagPostsFragmentArgs(item.tag).toBundle()
                            this@BaseTagsFragment.findNavController()
                                .navigate(
                                    R.id.tagPostsFragment,
                                    args
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * This is empty by default, and subclasses override it to act on each navigation from a tag
     * row.
     */
    protected open fun validateNavigation(navigateTo: KClass<*>) {

    }
}
