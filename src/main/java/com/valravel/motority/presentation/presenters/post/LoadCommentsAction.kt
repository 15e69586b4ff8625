/*
 * Fetches the next page of top-level comments for the model's slug, 25 per page. For each comment
 * that has replies, it also fetches the first 10 replies and wraps the comment and its replies in
 * CommentsThread objects. The page metadata and the new threads are appended to the model; the
 * view is not updated here.
 */
package com.valravel.motority.presentation.presenters.post

import app.comment.CommentPage
import app.posts.CommentsThread

/**
 * Action executed for loading the next comments page
 */
internal class LoadCommentsAction(private val presenter: PostPresenter) {

    suspend operator fun invoke() {
        // The page number follows the last loaded page: with no metadata yet it requests page 1,
        // and after page 2 it requests page 3.
        val repliesPage: CommentPage = presenter.postsUseCase.repository.loadComments(
            presenter.model.slug,
            presenter.model.repliesMeta?.currentPage?.inc() ?: 1,
            25
        )
        val threads = repliesPage.items.map { comment ->
            val repliesThreadPage: CommentPage? =
                if (comment.repliesCount != 0)
                    // This makes one extra request per comment with a nonzero replies count, run
                    // one after another.
                    presenter.postsUseCase.repository.loadReplies(
                        comment.id,
                        1,
                        10
                    )
                else null
            CommentsThread(
                comment,
                repliesThreadPage?.items?.map {
                    CommentsThread(it, null, null, 0)
                },
                repliesThreadPage,
                0
            )
        }
        // The metadata is stored only after every reply request has succeeded, so a failure leaves
        // the model unchanged.
        presenter.model.repliesMeta = repliesPage
        presenter.model.threads.addAll(threads)
    }
}
