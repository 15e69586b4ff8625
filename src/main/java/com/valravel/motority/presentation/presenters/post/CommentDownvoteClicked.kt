/*
 * Toggles the user's dislike on one comment, swaps the updated comment into the presenter's model,
 * then redraws the comment list on the UI. The thread's replies and extra replies carry over
 * unchanged.
 */
package com.valravel.motority.presentation.presenters.post

import app.comment.Comment
import app.post.detail.view.PostDetailView
import app.posts.CommentsThread

internal class CommentDownvoteClicked(
    private val presenter: PostPresenter,
    private val commentsThread: CommentsThread
) {

    suspend fun execute() {
        val puc = presenter.postsUseCase
        val comment: Comment = if (!commentsThread.comment.hasDislike) {
            puc.repository.dislikeComment(commentsThread.commentId)
        } else {
            puc.repository.removeCommentDislike(commentsThread.commentId)
            // The result of removing a dislike is not used, so the comment is rebuilt locally with
            // rating plus one and hasDislike false; for example, a rating of -3 becomes -2.
            commentsThread.comment.run {
                Comment(id, body, createAt, author, rating + 1, hasLike, false, canRemove, canUpdate, repliesCount, replyTo)
            }
        }
        presenter.model.replaceComment(
            commentsThread,
            CommentsThread(
                comment,
                commentsThread.replies,
                commentsThread.repliesList,
                commentsThread.extraReplies
            )
        )
        presenter.withUI {
            (presenter.view as PostDetailView)
                .updateComments(presenter.model.threads, presenter.model.getTotalCount())
        }
    }
}
