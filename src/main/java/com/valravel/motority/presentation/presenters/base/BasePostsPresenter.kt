package com.valravel.motority.presentation.presenters.base

import app.base.view.PostListView
import app.post.model.PostsList
import app.posts.PostsState
import com.valravel.domain.usecase.PostsUseCase
import kotlinx.coroutines.Deferred
import org.koin.core.inject

abstract class BasePostsPresenter<View : PostListView> : BasePresenter<View>() {

    val postsUseCase: PostsUseCase by inject()

    // The default list state; a subclass keeping more state returns its own from getCache
    @JvmField
    protected val cache = PostsState()

    open fun getCache(): PostsState = cache

    // Fetches the page after the last one in the state
    abstract suspend fun fetchPage(): PostsList

    // Fetches the next page and appends it to the state
    fun loadPostsContent(): Deferred<Unit> = asyncIO {
        val page = fetchPage()
        getCache().stats = page
        getCache().posts.addAll(page.items)
    }

    // What loads with the posts; subclasses add their own requests
    open fun fetchPostsAsync(): Deferred<Unit> = loadPostsContent()

    open suspend fun loadInitialContent(): Deferred<Unit> = fetchPostsAsync()

    open suspend fun onPostsLoaded() {
        withUI {
            view.showPosts(getCache().posts, getCache().stats?.count ?: 0)
            view.hideLoading()
            view.hidePaginationLoading()
        }
    }

    open suspend fun onContentLoaded() {
        onPostsLoaded()
    }

    // The requests are launched by asyncIO, which has shown their errors already
    fun initialLoad() = launchIO(false) {
        withUI { view.showLoading() }
        loadInitialContent().await()
        onContentLoaded()
    }

    // Drops what was loaded and loads from the first page again
    fun reload() {
        getCache().reset()
        initialLoad()
    }

    // Loads the next page, unless none is loaded yet or the last one is
    fun loadMore() {
        val stats = getCache().stats
        if (stats == null || stats.lastPage <= stats.currentPage) return
        view.showPaginationLoading()
        launchIO(false) {
            loadPostsContent().await()
            onPostsLoaded()
        }
    }
}
