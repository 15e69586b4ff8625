/*
 * Loads a paged post feed narrowed by a handbook filter type, along with the available filters and
 * a short list of logbook authors. fetchPostsAsync runs three IO jobs in parallel, and each one
 * writes into contentState, which the base class receives as its cache. onPostsLoaded then pushes
 * the authors and filters to the view on the UI thread. onFilterChanged stores the chosen filter
 * and reloads after a short debounce.
 */
package com.valravel.motority.presentation.presenters.feed

import com.valravel.domain.model.handbook.HandbookFilterType
import com.valravel.domain.repository.poster.PosterType
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import app.post.model.PostsList
import app.authors.list.AuthorListItemState
import app.posts.PostsState
import app.handbook.view.HandbookView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.inject

class FeedPresenter : BasePostsPresenter<HandbookView>() {

    private var filterType: HandbookFilterType? = null
    private val authorsUseCase: AuthorsUseCase by inject()
    private val contentState: AuthorListItemState = AuthorListItemState()

    override fun onUnauthorized() {
        view.showNoItemsLayout()
    }

    override fun getCache(): PostsState = contentState

    override suspend fun fetchPage(): PostsList {
        // The requested page is one past contentState.count, so a count of 2 requests page 3.
        val page = contentState.count + 1
        return postsUseCase.repository.loadPostsByHandbook(page, filterType)
    }

    // The feed reads where the last loaded page starts: 0 for the first page
    override fun postsCount(): Int? = contentState.stats?.let { (it.currentPage - 1) * it.count }

    override suspend fun onPostsLoaded() {
        withUI {
            super.onPostsLoaded()
            // The authors list is pushed only once its job has stored a result.
            contentState.authorsList?.let { view.updateLogbooks(it.items) }
            contentState.details?.let { details ->
                view.updateFilters(details, filterType)
            }
        }
    }

    override fun fetchPostsAsync(): Deferred<Unit> = asyncIO {
        awaitAll(
            loadPostsContent(),
            this@FeedPresenter.asyncIO {
                val filters = postsUseCase.repository.getFeedFilters()
                contentState.details = filters
                // A default is applied only when no filter is set yet, so a user's choice survives
                // a refetch. If no type is marked default, the filter stays null.
                if (filterType == null) {
                    filterType = filters.types.firstOrNull { it.default }
                }
            },
            this@FeedPresenter.asyncIO {
                // Fetches the first page of at most five logbook posters.
                contentState.authorsList = authorsUseCase.getPostersByType(
                    page = 1,
                    limit = 5,
                    type = PosterType.LOGBOOK
                )
            }
        )
    }

    fun onFilterChanged(selectedFilter: HandbookFilterType) {
        // This is assigned before the delay, so choosing A and then B within 300 ms triggers a
        // single reload, for B.
        filterType = selectedFilter
        launch {
            // Debounce: reload only if the filter is still selected after the delay
            delay(300)
            if (filterType != selectedFilter) return@launch
            withUI {
                super.reload()
            }
        }
    }

    companion object
}
