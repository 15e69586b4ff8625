/*
 * Loads the explore screen's post pages, filter options and explore stats into one shared
 * ReviewItemState cache and shows them in the view. The initial load starts three IO tasks at once
 * and waits for all of them. onContentLoaded then, on the UI thread, shows the stats blocks and
 * filters before the base class handles the rest. Filter changes wait 300 ms before reloading.
 */
package com.valravel.motority.presentation.presenters.explore

import com.valravel.domain.model.handbook.HandbookFilterType
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import app.post.model.PostsList
import app.events.EventsUseCase
import app.authors.items.ReviewItemState
import app.posts.PostsState
import app.authors.view.PostListView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import org.koin.core.inject

class ExplorePresenter : BasePostsPresenter<PostListView> () {

    companion object {
        private const val DELAY_REFRESH = 300L
    }

    var selectedFilter: HandbookFilterType? = null
    private val service: EventsUseCase by inject()
    private val cache2 = ReviewItemState()

    override fun getCache(): PostsState = cache2

    /**
     * The page number is one past the cache count, so a count of 0 requests page 1.
     */
    override suspend fun fetchPage(): PostsList =
        service.repository.getExplorePosts(cache2.count + 1, selectedFilter)

    override suspend fun onContentLoaded() {
        withUI {
            cache2.stats2?.let {
                view.showTopBlock(it)
                view.showMiddleBlock(it)
            }

            cache2.details?.let {
                // Uses the first filter type when none is selected; first() throws if types is
                // empty.
                view.showFilters(it, selectedFilter ?: it.types.first())
            }
        }
        super.onContentLoaded()
    }

    override suspend fun loadInitialContent(): Deferred<Unit> = asyncIO {
        awaitAll(
            loadPostsContent(),
            loadFilters(),
            loadExploreContent()
        )
    }

    private fun loadFilters(): Deferred<Unit> = asyncIO {
        cache2.details = service.repository.getFilters()
        // Keeps a filter that is already chosen; otherwise picks the first type marked default, or
        // null if none is.
        if (selectedFilter == null) {
            selectedFilter = cache2.details?.types?.firstOrNull { it.default }
        }
    }

    private suspend fun loadExploreContent(): Deferred<Unit> = asyncIO {
        cache2.stats2 = service.repository.getExploreContent(selectedFilter)
    }

    /**
     * Callers must set selectedFilter before calling, since the argument is compared with it after
     * the wait.
     */
    suspend fun onFilterChanged(selectedFilter: HandbookFilterType?) {

        withIO {
            delay(DELAY_REFRESH)
            // Reload only if the filter was not changed again during the delay
            if (this@ExplorePresenter.selectedFilter != selectedFilter) return@withIO

            withUI {
                reload()
            }
        }
    }
}
