/*
 * Reports a thread's comment to the repository, then shows a confirmation toast inside withUI.
 */
package com.valravel.motority.presentation.presenters.post

import app.posts.CommentsThread

suspend fun PostPresenter.reportComment(commentsThread: CommentsThread) {
    val comment = commentsThread.comment
    postsUseCase.repository.reportComment(comment)
    withUI { view.showReportCommentDoneToast() }
}
