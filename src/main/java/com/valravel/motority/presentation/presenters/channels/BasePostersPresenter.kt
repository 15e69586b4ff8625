/*
 * Runs a paged, searchable list of authors whose subclasses supply each page through fetchPage. A
 * query change waits a short delay and then refreshes, which empties the cache and loads page one;
 * loadMore appends the next page while pages remain. Fetching runs through launchIO, while cache
 * and view changes happen inside withUI. Follow changes replace the matching cached author and
 * redraw the list.
 */
package com.valravel.motority.presentation.presenters.channels

import app.channels.view.PostersView
import r.a.a.d.authors.AuthorsHolder
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.author.SubscriptionStatus
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.delay
import org.koin.core.inject

abstract class BasePostersPresenter<View : PostersView> : BasePresenter<View>() {

    val authorsUseCase: AuthorsUseCase by inject()

    val cache = AuthorsHolder()
    protected var query: String = ""

    abstract suspend fun fetchPage(page: Int): AuthorsList

    fun updateQuery(query: String?) {
        val trimmedQuery = query?.trim() ?: ""
        // Null becomes an empty query, and a query equal to the current one after trimming
        // triggers no reload.
        if (trimmedQuery == this.query) return
        this.query = trimmedQuery
        launchIO {
            // Debounce: only refresh if the query did not change while waiting
            delay(SEARCH_QUERY_DELAY_MS)
            if (trimmedQuery != this@BasePostersPresenter.query) return@launchIO
            refresh()
        }
    }

    fun refresh() {
        cache.authors.clear()
        // With no page info, loadPosters restarts at page 1.
        cache.authorsList = null
        loadPosters()
    }

    fun loadPosters() = launchIO {
        // For example, currentPage 2 fetches page 3, and an empty cache fetches page 1.
        val nextPage = (cache.authorsList?.currentPage ?: 0) + 1
        val data = fetchPage(nextPage)

        withUI {
            cache.authorsList = data
            // Items are appended, so earlier pages stay in order ahead of the new ones.
            cache.authors.addAll(data.items)
            view.updatePosters(cache.authors)
            view.hideLoading()
            view.hidePaginationLoading()
        }
    }

    fun loadMore() {
        val page = cache.authorsList
        // Nothing is requested and no spinner is shown until a page has loaded or once currentPage
        // reaches lastPage.
        if (page == null || page.lastPage <= page.currentPage) return
        view.showPaginationLoading()
        loadPosters()
    }

    override fun onUnauthorized() {
        super.onUnauthorized()
        view.onAuthError()
    }

    private fun updateFollowerSubscribeStatus(poster: Author, isSubscribed: Boolean) {
        val oldPosters = cache.authors
        val posterForUpdateIndex =
            oldPosters.indexOfFirst { it.slug == poster.slug && it.type == poster.type }
        if (posterForUpdateIndex == -1) return

        val oldPosterForUpdate = oldPosters[posterForUpdateIndex]
        val newPoster = oldPosterForUpdate.copy(
            subscription = if (isSubscribed) SubscriptionStatus.SUBSCRIBED else SubscriptionStatus.AVAILABLE
        )
        oldPosters.remove(oldPosterForUpdate)
        // The copy goes back in at the same index, which keeps its list position.
        oldPosters.add(posterForUpdateIndex, newPoster)
        view.updatePosters(cache.authors)
    }

    fun checkCache() = launchIO {
        val cachedAuthor = authorsUseCase.getCachedAuthor() ?: return@launchIO
        // A cached author with status AVAILABLE is shown as SUBSCRIBED, and any other status as
        // AVAILABLE.
        val isSubscribe = cachedAuthor.subscription == SubscriptionStatus.AVAILABLE
        withUI {
            updateFollowerSubscribeStatus(cachedAuthor, isSubscribe)
        }
        authorsUseCase.refreshCache()
    }

    fun changeFollowStatus(author: Author) = launchIO {
        val isFollower = author.subscription == SubscriptionStatus.SUBSCRIBED
        if (isFollower) authorsUseCase.unfollowAuthor(author)
        else authorsUseCase.followAuthor(author)

        val isSubscribe = !isFollower
        // The list changes only after the follow or unfollow call returns.
        withUI { updateFollowerSubscribeStatus(author, isSubscribe) }
    }

    companion object {
        private const val SEARCH_QUERY_DELAY_MS = 300L
    }
}
