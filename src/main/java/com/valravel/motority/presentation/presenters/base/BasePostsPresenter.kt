package com.valravel.motority.presentation.presenters.base

import app.base.view.PostListView
import app.post.items.PostItem
import app.post.model.PostsList
import app.posts.PostsState
import com.valravel.domain.model.author.SubscriptionStatus
import com.valravel.domain.model.posts.Post
import com.valravel.domain.usecase.PostsUseCase
import com.valravel.domain.usecase.poster.AuthorsUseCase
import kotlinx.coroutines.Deferred
import org.koin.core.inject

abstract class BasePostsPresenter<View : PostListView> : BasePresenter<View>() {

    val postsUseCase: PostsUseCase by inject()
    private val authorsUseCase: AuthorsUseCase by inject()

    // The default list state; a subclass keeping more state returns its own from getCache
    @JvmField
    protected val cache = PostsState()

    open fun getCache(): PostsState = cache

    // Fetches the page after the last one in the state
    abstract suspend fun fetchPage(): PostsList

    // Counts reloads: a page asked for before the last reload is not added to the state it cleared
    @Volatile
    private var reloads = 0

    // Fetches the next page and appends it to the state
    fun loadPostsContent(): Deferred<Unit> {
        val reload = reloads
        return asyncIO {
            val page = fetchPage()
            withUI {
                if (reload != reloads) return@withUI
                getCache().stats = page
                getCache().posts.addAll(page.items)
            }
        }
    }

    // What loads with the posts; subclasses add their own requests
    open fun fetchPostsAsync(): Deferred<Unit> = loadPostsContent()

    open suspend fun loadInitialContent(): Deferred<Unit> = fetchPostsAsync()

    // What the views read beside the posts: the total of the list
    open fun postsCount(): Int? = getCache().stats?.total ?: 0

    open suspend fun onPostsLoaded() {
        withUI {
            view.showPosts(getCache().posts, postsCount())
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
        reloads++
        getCache().reset()
        initialLoad()
    }

    @Volatile
    private var loadingMore = false

    // Loads the next page, unless none is loaded yet, the last one is, or one is loading
    fun loadMore() {
        val stats = getCache().stats
        if (loadingMore || stats == null || stats.lastPage <= stats.currentPage) return
        loadingMore = true
        view.showPaginationLoading()
        launchIO(false) {
            loadPostsContent().await()
            onPostsLoaded()
        }.invokeOnCompletion { loadingMore = false }
    }

    // Puts the changed post in place of the listed one with its slug and shows the list again
    private suspend fun replacePosts(changed: (Post) -> Post?) = withUI {
        getCache().posts.replaceAll { changed(it) ?: it }
        view.showPosts(getCache().posts, postsCount())
    }

    // A post changed on its own screen (cached there) is shown changed here too
    fun checkCache() = launchIO {
        val post = postsUseCase.repository.getCurrentPost() ?: return@launchIO
        replacePosts { if (it.slug == post.slug) post else null }
        postsUseCase.repository.clearCache()
    }

    // Likes, or takes the like back when the post has one
    fun onUpvoteClicked(item: PostItem) = launchIO {
        val slug = item.post.slug
        val post = if (item.post.hasLike) postsUseCase.removeLike(slug) else postsUseCase.likePost(slug)
        replacePosts { if (it.slug == slug) post else null }
    }

    // Dislikes, or takes the dislike back when the post has one
    fun onDownvoteClicked(item: PostItem) = launchIO {
        val slug = item.post.slug
        val post = if (item.post.hasDislike) postsUseCase.removeDislike(slug) else postsUseCase.dislikePost(slug)
        replacePosts { if (it.slug == slug) post else null }
    }

    fun reportPost(item: PostItem) = launchIO {
        postsUseCase.repository.reportPost(item.post.slug)
        withUI { view.showReportPostDoneToast() }
    }

    fun deletePost(item: PostItem) = launchIO {
        postsUseCase.deletePost(item.post.slug)
        withUI {
            getCache().posts.removeAll { it.slug == item.post.slug }
            view.showPosts(getCache().posts, postsCount())
        }
    }

    // Follows the post's author, or unfollows when subscribed; every listed post of the author shows the new status
    fun onFollowClicked(post: Post) = launchIO {
        val subscribed = post.author.subscription == SubscriptionStatus.SUBSCRIBED
        if (subscribed) authorsUseCase.unfollowAuthor(post.author) else authorsUseCase.followAuthor(post.author)
        val author = post.author.copy(
            subscription = if (subscribed) SubscriptionStatus.AVAILABLE else SubscriptionStatus.SUBSCRIBED
        )
        replacePosts { if (it.author.slug == author.slug) it.copy(author = author) else null }
    }
}
