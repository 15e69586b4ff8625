/*
 * Runs the home feed screen by placing extra Groupie sections around the post list owned by
 * BasePostsFragment: a filter row, a separate section for the first post, a horizontal logbook
 * strip and a footer. The presenter drives the screen through updateFilters, updateLogbooks,
 * showPosts and onLoadFailed, and each callback rewrites only its own section. Picking a filter
 * resets pagination and shows loading before the presenter hears of the new type. The no-items
 * layout and the main container swap visibility based on the batch of posts most recently shown.
 */
package com.valravel.motority.ui.fragment.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.handbook.HandbookFilterType
import com.valravel.domain.model.posts.Post
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import com.valravel.motority.presentation.presenters.feed.FeedPresenter
import app.base.view.PostListView
import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment
import com.valravel.motority.R

import app.ui.adapter.feed.EmptyFeedItem
import app.ui.adapter.feed.FeedFiltersItem
import app.feed.logbook.FeedLogbookHeaderItem
import app.feed.logbook.LogbooksItem
import app.post.items.PostItem
import app.handbook.view.HandbookView
import app.handbook.HandbookFeedFilters
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.navigateToAuthor
import com.valravel.motority.ui.utils.show
import com.xwray.groupie.Section
import javax.inject.Inject

class FeedFragment : BasePostsFragment(), HandbookView {

    @Inject
    lateinit var _presenter: FeedPresenter

    /**
     * Holds at most one FeedFiltersItem, because every updateFilters call replaces the whole
     * contents.
     */
    private val filterAdapter = Section()
    private val postsAdapter = Section()
    private val footerSection = Section()
    /**
     * Because of the header and hide-when-empty setting, the header shows only while the section
     * has an item, so clearing the section also hides its header.
     */
    private val logbookAdapter = Section().apply {
        setHeader(FeedLogbookHeaderItem())
        setHideWhenEmpty(true)
    }

    override fun updateFilters(filters: HandbookFeedFilters, type: HandbookFilterType?) {
        // The callback receives the chosen filter. The list is reset to its first page and loading
        // is shown before the presenter is told.
        filterAdapter.update(listOf(FeedFiltersItem(filters, type) {
            reloadPosts()
            _presenter.onFilterChanged(it)
        }))
    }

    override fun updateLogbooks(logbooks: List<Author>) {
        // Clearing first keeps exactly one LogbooksItem in the section, however often the logbooks
        // are updated.
        logbookAdapter.clear()
        logbookAdapter.add(
            LogbooksItem(logbooks, R.layout.item_feed_horizontal_pages_list) { author -> onLogbookClicked(author) }
        )
    }

    override fun showNoItemsLayout() {
        // Removing the loader stops the loading indicator from staying up behind the empty-state
        // layout.
        loaderSection.clear()
        requireView().findViewById<View>(R.id.mainContainer)!!.hide()
        requireView().findViewById<ConstraintLayout>(R.id.containerNoItems)!!.show()
    }

    override fun onLoadFailed() {
        // Base failure handling runs first. Only the logbook and first-post sections are emptied
        // here, and the filter row and footer stay as they were.
        super.onLoadFailed()
        logbookAdapter.clear()
        postsAdapter.clear()
    }

    override fun showPosts(posts: List<Post>, start: Int?) {
        // The first post gets its own section; the rest go to the base list
        if (posts.isEmpty()) {
            postsAdapter.clear()
        } else {
            // For posts [a, b, c], a goes here and [b, c] is passed to the base list with the same
            // start.
            postsAdapter.update(listOf(PostItem(posts.first(), this, null)))
        }
        super.showPosts(posts.drop(1), start)

        // Only this batch is checked, so any call with an empty list shows the no-items layout,
        // whatever start is.
        if (posts.size == 0) {
            showNoItemsLayout()
        } else {
            requireView().findViewById<View>(R.id.mainContainer)!!.show()
            requireView().findViewById<ConstraintLayout>(R.id.containerNoItems)!!.hide()
        }

        // The footer is written only for a first-page call, and later pages leave it unchanged.
        if (start == 0) {
            footerSection.update(listOf(EmptyFeedItem { navigateToExplore() }))
        }
    }

    // Shows loading from the first page again; the presenter reloads the list once the filter settles.
    private fun reloadPosts() {
        resetPagination()
        showLoading()
    }

    private fun navigateToExplore() {
        // Also reached from the search button on the empty-state layout.
        findNavController().navigate(R.id.navigation_explore, null, null)
    }

    private fun onLogbookClicked(author: Author) {
        findNavController().navigateToAuthor(author)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each insert goes to index 0, so the calls run in reverse. The final order is filters,
        // posts, logbooks, then the base sections and the footer.
        getAdapter().add(0, logbookAdapter)
        getAdapter().add(0, postsAdapter)
        getAdapter().add(0, filterAdapter)
        getAdapter().add(footerSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_feed_posts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = null

        requireView().findViewById<MaterialButton>(R.id.btnGoToSearch)!!.setOnClickListener {
            navigateToExplore()
        }
    }

    /**
     * Exposes the injected FeedPresenter to the base class under the generic presenter type it
     * expects.
     */
    override val presenter: BasePostsPresenter<PostListView>
        get() = _presenter as BasePostsPresenter<PostListView>

    override fun isPaginationEnabled(): Boolean = true

    override fun isClearMenuEnabled(): Boolean = false

    override fun getScreenName(): String = "Home"
}
