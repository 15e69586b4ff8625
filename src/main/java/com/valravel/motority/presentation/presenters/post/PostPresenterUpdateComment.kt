/*
 * Saves edited text for the thread held in postStore and swaps the updated comment into the model.
 */
package com.valravel.motority.presentation.presenters.post

import app.posts.CommentsThread

suspend fun PostPresenter.updateComment(text: String) {
    // Returns without effect when no edit is pending.
    val thread = postStore ?: return
    val comment = postsUseCase.repository.updateComment(thread.commentId, text)
    postStore = null
    action = PostAction.NONE
    model.replaceComment(thread, CommentsThread(comment, thread.replies, thread.repliesList, thread.extraReplies))
    withUI {
        view.updateComments(model.threads, model.getTotalCount())
    }
}
