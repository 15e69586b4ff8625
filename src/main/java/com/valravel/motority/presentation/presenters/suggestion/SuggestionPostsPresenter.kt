/*
 * Loads suggestion posts page by page, searching when a query is set and loading filtered posts
 * otherwise.
 */
package com.valravel.motority.presentation.presenters.suggestion

import app.post.model.PostsList
import app.posts.contract.PostsView
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter

class SuggestionPostsPresenter : BasePostsPresenter<PostsView>() {

    var searchQuery: String? = null

    override fun onUnauthorized() {
        super.onUnauthorized()
        // The view is redrawn from cached posts, with a count of 0 when stats are absent.
        view.showPosts(cache.posts, cache.stats?.count ?: 0)
    }

    override suspend fun fetchPage(): PostsList {
        // The requested page is one past the cache count, so an empty cache asks for page 1.
        val page = cache.getCount() + 1
        val query = searchQuery
        val useCase = postsUseCase
        // A null or empty query takes the filtered path with a null filter.
        return if (query.isNullOrEmpty()) useCase.repository.loadFilteredPosts(page, null)
        else useCase.repository.searchPosts(query, page)
    }

}
