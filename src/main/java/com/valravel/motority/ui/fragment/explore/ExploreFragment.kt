/*
 * Builds the explore screen from four Groupie sections placed ahead of whatever the base posts
 * adapter holds. The presenter fills them through the view callbacks: showFilters fills the filter
 * row, showTopBlock and showMiddleBlock fill the author blocks, and showPosts keeps the first post
 * for itself and sends the rest to the base list. Picking a filter stores it on the presenter,
 * drops the shown posts and launches a reload. A block's "see all" opens the authors list, built
 * from the selected filter and that block's type.
 */
package com.valravel.motority.ui.fragment.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.valravel.domain.model.author.Author
import app.explore2.ExploreContent
import app.handbook.HandbookFeedFilters
import com.valravel.domain.model.handbook.HandbookFilterType
import com.valravel.domain.model.posts.Post
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import com.valravel.motority.presentation.presenters.explore.ExplorePresenter
import app.authors.view.PostListView
import app.ui.adapter.feed.FeedFiltersItem
import app.handbook.filter.ExploreItem
import app.post.items.PostItem
import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment
import com.valravel.motority.ui.utils.navigateToAuthor
import app.explore.ExploreAuthorsNavAction
import com.xwray.groupie.Section
import javax.inject.Inject

class ExploreFragment: BasePostsFragment(),
    PostListView
{

    override fun isClearMenuEnabled(): Boolean = false

    // Besides the base failure handling, this empties all four sections, so no filters, blocks or
    // first post remain from an earlier load.
    override fun onLoadFailed() {
        super.onLoadFailed()
        filtersAdapter.clear()
        middleBlockAdapter.clear()
        topBlockAdapter.clear()
        postsAdapter.clear()
    }

    private val filtersEnabled: Boolean = true

    @Inject
    lateinit var explorePresenter: ExplorePresenter

    private val filtersAdapter = Section()
    private val postsAdapter = Section()
    private val middleBlockAdapter = Section()
    private val topBlockAdapter = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each add(0, …) inserts at the front, so the last call ends up first. Resulting
        // order: filters, top block, first post, middle block, then whatever the base adapter
        // already held.
        getAdapter().add(0, middleBlockAdapter)
        getAdapter().add(0, postsAdapter)
        getAdapter().add(0, topBlockAdapter)
        getAdapter().add(0, filtersAdapter)

    }

    override val presenter: BasePostsPresenter<app.base.view.PostListView>
        get() = explorePresenter as BasePostsPresenter<app.base.view.PostListView>

    override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_explore, container, false)
    }


    private fun onAuthorClicked(author: Author){
        findNavController().navigateToAuthor(author)
    }

    private fun onSeeAllClicked(filterType: HandbookFilterType){
        // A selected filter is required; with none the click does nothing. The presenter's
        // selected filter goes out as filterType and the clicked block's type as filterContent,
        // and that type's label becomes the next screen's title.
        val filter = explorePresenter.selectedFilter?: return
        findNavController().navigate(
            ExploreAuthorsNavAction(
                filterType = filter,
                filterContent = filterType,
                title = filterType.label
            )
        )
    }

    override fun showMiddleBlock(content: ExploreContent) {
        // An empty block clears the section, so a block left from an earlier filter does not stay
        // on screen.
        if (content.middleBlock.isEmpty()) {
            middleBlockAdapter.clear()
            return
        }

        middleBlockAdapter.update(
            listOf(
                ExploreItem(
                    content.middleBlock,
                    0,
                    ::onAuthorClicked,
                    ::onSeeAllClicked
                )
            )
        )
    }

    override fun showTopBlock(content: ExploreContent){
        // Same rule as the middle block: empty content removes the top block instead of showing an
        // empty item.
        if (content.topBlock.isEmpty()) {
            topBlockAdapter.clear()
            return
        }

        topBlockAdapter.update(
            listOf(
                ExploreItem(
                    content.topBlock,
                    0,
                    ::onAuthorClicked,
                    ::onSeeAllClicked
                )
            )
        )
    }

    override fun showPosts(posts: List<Post>, total: Int?) {
        // Splits the page. The first post sits in its own section between the top and middle
        // blocks, and the rest go to the base list. With five posts, one goes here and four go to
        // super, and total is passed on unchanged.
        when {
            posts.isEmpty() -> postsAdapter.clear()
            else -> postsAdapter.update(
                listOf(PostItem(posts.first(), this, null))
            )
        }

        super.showPosts(posts.drop(1), total)
    }

    // Clears the posts shown under the old filter; the reload fills them again.
    private fun resetPosts() {
        // Calls the base onLoadFailed rather than this class's override, so the filters and both
        // author blocks are left in place.
        postsAdapter.clear()
        super.onLoadFailed()
    }

    override fun isPaginationEnabled(): Boolean {
       return filtersEnabled
    }

    override fun showFilters(filters: HandbookFeedFilters, selectedFilter: HandbookFilterType) {
        // Passed to FeedFiltersItem as its selection callback; the reload runs through the
        // presenter's launchMain, not directly in the callback.
        val filterAction: (HandbookFilterType) -> Unit = {
            // onFilterChanged reloads only while selectedFilter still equals it, so it is set first.
            explorePresenter.selectedFilter = it
            resetPosts()
            explorePresenter.launchMain { explorePresenter.onFilterChanged(it) }
        }

        // Replaces the section's content with a single item that carries all filters and the one
        // currently selected.
        filtersAdapter.update(
            listOf(
                FeedFiltersItem(
                    filters,
                    selectedFilter,
                    filterAction
                )
            )
        )

    }

}
