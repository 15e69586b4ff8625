/*
 * Shows a loader, runs the post, comments and comment-poster loads in parallel, waits for all
 * three, then pushes the results to the view and hides the loader.
 */
package com.valravel.motority.presentation.presenters.post

import kotlinx.coroutines.joinAll
import app.post.detail.view.PostDetailView

internal class LoadPostData(
    private val presenter: PostPresenter
) {

    private val view get() = (presenter.view as PostDetailView)

    suspend fun execute() {
        view.showLoading()
        // joinAll waits for every job, so the model fields read below are filled first.
        joinAll(
            presenter.launchIO { LoadPostAction(presenter)() },
            presenter.loadComments(),
            presenter.loadCurrentCommentPoster()
        )
        presenter.model.rootPost?.let {
            view.updatePost(it)
            view.updatePostCounters(it)
        }
        // Comments are drawn only after the load has set repliesMeta.
        if (presenter.model.repliesMeta != null) {
            view.updateComments(presenter.model.threads, presenter.model.getTotalCount())
        }
        presenter.author?.let { view.showCommentPosterAvatar(it) }
        view.hideLoading()
    }
}
