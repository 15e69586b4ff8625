package com.valravel.motority.ui.fragment.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.valravel.domain.model.author.Author
import app.explore2.ExploreContent
import app.handbook.HandbookFeedFilters
import com.valravel.domain.model.handbook.HandbookFilterType
import com.valravel.domain.model.posts.Post
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import com.valravel.motority.presentation.presenters.explore.ExplorePresenter
import com.valravel.motority.presentation.view.base.BasePostsView
import com.valravel.motority.presentation.view.explore.PostListView
import app.ui.adapter.feed.FeedFiltersItem
import app.handbook.filter.ExploreItem
import app.post.items.PostItem
import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment
import com.valravel.motority.ui.utils.navigateToAuthor as openAuthor
import javax.inject.Inject

class ExploreFragment: BasePostsFragment(),
    PostListView
{

    override fun isClearMenuEnabled(): Boolean = false

    // All header blocks are cleared too, so rows from an earlier load do not stay on screen after
    // a failure.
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

    private val filtersAdapter = ItemAdapter<FeedFiltersItem>()
    private val postsAdapter = ItemAdapter<PostItem>()
    private val middleBlockAdapter = ItemAdapter<ExploreItem>()
    private val topBlockAdapter = ItemAdapter<ExploreItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each addAdapter(0, …) inserts at the front, so the last call ends up first. Resulting
        // order: filters, top block, first post, middle block, then whatever the base adapter
        // already held.
        adapter.addAdapter(0, middleBlockAdapter)
        adapter.addAdapter(0, postsAdapter)
        adapter.addAdapter(0, topBlockAdapter)
        adapter.addAdapter(0, filtersAdapter)

    }

    override fun getPresenter(): BasePostsPresenter<BasePostsView> {
        return explorePresenter as BasePostsPresenter<BasePostsView>
    }

    override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_explore, container, false)
    }


    private fun onAuthorClicked(author: Author){
        findNavController().openAuthor(author)
    }

    private fun onSeeAllClicked(filterType: HandbookFilterType){
        // "See all" does nothing until the presenter has a selected filter.
        val filter = explorePresenter.selectedFilter?: return
        // The screen's current filter becomes filterType; the tapped block's type becomes
        // filterContent and supplies the title.
        findNavController().navigate(
            ExploreAuthorsDirections(
                filterType = filter,
                filterContent = filterType,
                title = filterType.label
            )
        )
    }

    override fun showMiddleBlock(content: ExploreContent) {
        // An empty block clears its row instead of leaving the previous content visible.
        if (content.middleBlock.isEmpty()) {
            middleBlockAdapter.clear()
            return
        }

        // The whole block is a single row holding every model.
        middleBlockAdapter.set(
            listOf(
                ExploreItem(
                    models = content.middleBlock,
                    position = 0,
                    onAuthorClick = ::onAuthorClicked,
                    onSeeAllClick = ::onSeeAllClicked
                )
            )
        )
    }

    override fun showTopBlock(content: ExploreContent){
        if (content.topBlock.isEmpty()) {
            topBlockAdapter.clear()
            return
        }

        topBlockAdapter.set(
            listOf(
                ExploreItem(
                    models = content.topBlock,
                    position = 0,
                    onAuthorClick = ::onAuthorClicked,
                    onSeeAllClick = ::onSeeAllClicked
                )
            )
        )
    }

    override fun showPosts(posts: List<Post>, total: Int?) {
        when {
            posts.isEmpty() -> postsAdapter.clear()
            else -> postsAdapter.set(
                listOf(PostItem(posts.first(), this))
            )
        }

        // The first post is shown on its own between the top and middle blocks; only the rest
        // reach the base list. Ten posts give one here and nine below. The total is passed on
        // unchanged.
        super.showPosts(posts.drop(1), total)
    }

    override fun isPaginationEnabled(): Boolean {
       return filtersEnabled
    }

    override fun showFilters(filters: HandbookFeedFilters, selectedFilter: HandbookFilterType) {
        val filterAction: (HandbookFilterType) -> Unit = {
            resetPosts()
            explorePresenter.onFilterChanged(it)
        }

        filtersAdapter.set(
            listOf(
                FeedFiltersItem(
                    filters = filters,
                    currentFilter = selectedFilter,
                    filterClick = filterAction
                )
            )
        )

    }

}
