/*
 * Loads the next page of replies for one comment thread and swaps a rebuilt thread into the model
 * in its place. It then refreshes the detail view's comment list and total count on the UI.
 */
package com.valravel.motority.presentation.presenters.post

import app.posts.CommentsThread
import app.post.detail.view.PostDetailView

/**
 * Action executed for loading the next replies page
 */
internal class LoadMoreRepliesAction(
    private val presenter: PostPresenter,
    private val commentsThread: CommentsThread
) {

    suspend operator fun invoke() {
        val postsPage = commentsThread.repliesList
        // Returns when the thread has no page metadata or is already on its last page, for example
        // current page 3 of last page 3.
        if (postsPage == null || postsPage.lastPage <= postsPage.currentPage)
            return // No further page to load
        // The check above ensures the metadata is present, so this requests current page + 1.
        val repliesList = presenter.postsUseCase.repository.loadReplies(
            commentsThread.commentId,
            commentsThread.repliesList?.currentPage?.inc() ?: 1,
            10
        )
        val list = repliesList.items.map { CommentsThread(it, null, null, 0) }.toMutableList().apply {
            // Existing replies are inserted at index 0, so they stay ahead of the newly fetched
            // ones.
            commentsThread.replies?.let { addAll(0, it) }
        }
        // The new page object replaces the old metadata, so the next call continues from it;
        // extraReplies is carried over unchanged.
        val newCommentsThread = CommentsThread(
            commentsThread.comment,
            list,
            repliesList,
            commentsThread.extraReplies
        )
        presenter.model.replaceComment(commentsThread, newCommentsThread)
        presenter.withUI {
            (presenter.view as PostDetailView).updateComments(
                presenter.model.threads,
                presenter.model.getTotalCount()
            )
        }
    }
}
