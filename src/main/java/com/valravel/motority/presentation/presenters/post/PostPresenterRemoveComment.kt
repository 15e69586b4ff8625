/*
 * Deletes a comment remotely, then updates the model and redraws comments and statistics.
 */
package com.valravel.motority.presentation.presenters.post

import app.posts.CommentsThread

suspend fun PostPresenter.removeComment(commentsThread: CommentsThread) {
    // If deletion throws, the model is left unchanged.
    postsUseCase.repository.deleteComment(commentsThread.commentId)
    model.extraCount--
    withUI {
        model.replaceById(commentsThread.commentId, null)
        view.updateComments(model.threads, model.getTotalCount())
        updateStatistics()
    }
}
