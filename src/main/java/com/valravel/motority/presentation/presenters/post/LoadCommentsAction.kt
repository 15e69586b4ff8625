package com.valravel.motority.presentation.presenters.post

import app.core.data.remote.comment.PostsPage
import app.posts.CommentsThread

/**
 * Action executed for loading the next comments page
 */
internal class LoadCommentsAction(private val presenter: PostPresenter) {

    suspend operator fun invoke() {
        // Requests the page after the last loaded one, or page 1 when nothing is loaded yet.
        val repliesPage: PostsPage = presenter.postsUseCase.repository.loadComments(
            presenter.model.slug,
            page = presenter.model.repliesMeta?.currentPage?.inc() ?: 1,
            size = 25
        )
        // Each comment with replies costs one more request, for its first 10 replies. These
        // requests run one after another.
        val threads = repliesPage.items.map { comment ->
            val repliesThreadPage: PostsPage? =
                if (comment.repliesCount != 0)
                    presenter.postsUseCase.repository.loadReplies(
                        comment.id,
                        1,
                        10
                    )
                else null
            CommentsThread(
                comment,
                replies = repliesThreadPage?.items?.map {
                    CommentsThread(it, null, null)
                },
                repliesList = repliesThreadPage
            )
        }
        // The page info is saved only after every load succeeds, so a failed attempt retries the
        // same page.
        presenter.model.repliesMeta = repliesPage
        presenter.model.threads.addAll(threads)
    }
}
