/*
 * Presenter for a post detail screen that starts loading on first attach, runs work on IO
 * coroutines and pushes results to the view on the UI thread. It shares state with the load
 * actions, which receive the presenter itself: model holds the root post, threads and paging meta,
 * and author holds the current poster. model is lateinit, so it must be set before any method that
 * reads it runs.
 */
package com.valravel.motority.presentation.presenters.post

import app.obneVex.ObneVexUseCase
import app.post.detail.view.PostDetailView
import app.posts.CommentsThread
import app.posts.CommentsTree
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.posts.Post
import com.valravel.domain.model.posts.PostStatistics
import com.valravel.domain.usecase.PostsUseCase
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.inject

class PostPresenter() : BasePresenter<PostDetailView>() {
    companion object { }
    var postStore: CommentsThread? = null

    lateinit var model: CommentsTree

    var author: Author? = null
    var paused = false
    private var viewedTime = 0L
    private var viewStartTime = 0L
    var action: PostAction = PostAction.NONE

    internal val postsUseCase by inject<PostsUseCase>()
    internal val commentsRepository by inject<ObneVexUseCase>()
    internal val authorsUseCase by inject<AuthorsUseCase>()

    override fun attachView(view: PostDetailView?) {
        super.attachView(view)
        // Marks the start of one attached span, which detachView closes.
        viewStartTime = System.currentTimeMillis()
    }

    override fun detachView(view: PostDetailView?) {
        super.detachView(view)
        // Accumulates the time the view stayed attached
        viewedTime += System.currentTimeMillis() - viewStartTime
    }

    override fun onDestroy() {
        // Screen time is only sent for a loaded post that is not read yet
        if(model.rootPost?.readed == false){
            // Runs on its own IO scope instead of the presenter's launch helpers.
            CoroutineScope(Dispatchers.IO).launch { model.rootPost?.let { sendScreenTime(it, viewedTime) } }
        }
    }

    fun showPost() = model.rootPost?.let { post ->
        viewState.shareUrl(post)
    }

    override fun onFirstViewAttach() {
        launchIOWithDefaults(false) { firstViewAttachLoad() }
    }

    override fun onUnauthorized() {
        // checkAuth reloads the poster only while this flag is true.
        paused = true
    }

    /**
     * Copies the post, keeps every counter except the last one, sets that one to the model's total
     * comment count, then stores the copy and shows its counters.
     */
    internal fun updateStatistics() = model.rootPost?.let {
        val value = it.statistics
        val total = model.getTotalCount()
        val updatedPost = it.copy(
            statistics = PostStatistics(
                value.views,
                value.likes,
                value.dislikes,
                value.rating,
                value.reposts,
                value.tags,
                total)
        )
        model.rootPost = updatedPost
        viewState.updatePostCounters(updatedPost)
    }

    internal fun loadComments() = launchIOWithDefaults { LoadCommentsAction(this@PostPresenter)() }

    internal fun loadCurrentCommentPoster() = launchIOWithDefaults {
        LoadCurrentCommentPosterAction(this@PostPresenter)()
    }

    fun loadMoreComments() = launchMain {
        if (model.repliesMeta != null) {
            // Loads only while pages remain, e.g. currentPage 2 of lastPage 3; join waits for the
            // IO load so the view gets the new threads.
            if (model.repliesMeta!!.lastPage > model.repliesMeta!!.currentPage) {
                viewState.showPaginationLoading()
                loadComments().join()
                if(model.repliesMeta != null){
                    viewState.updateComments(
                        model.threads,
                        model.getTotalCount()
                    )
                }

                viewState.hidePaginationLoading()
            }
        }
    }

    fun checkAuth() = launchIOWithDefaults {
        if (paused) {
            // join makes sure author is set before the avatar is shown.
            loadCurrentCommentPoster()
                .join()
            withUI{
                author?.let { viewState.showCommentPosterAvatar(it) }
            }

        }
    }

    fun deletePost(postId: String) = launchIOWithDefaults {
        postsUseCase.deletePost(postId)
        // navigateUp runs only after deletePost returns without throwing.
        withUI {
            viewState.navigateUp()
        }
    }
}
