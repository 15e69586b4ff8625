/*
 * Shows a new comment at once as a stub with id -1, then posts it through the repository and swaps
 * the stub for the returned comment. A reply joins the front of the thread that holds its target,
 * and that thread's extra reply count rises by one; with no such thread, the stub opens a new
 * thread at the top. Afterwards the reply target and action are cleared and statistics refreshed.
 */
package com.valravel.motority.presentation.presenters.post

import app.comment.Comment
import app.posts.CommentsThread
import app.post.detail.view.PostDetailView
import org.joda.time.DateTime

/**
 * Постинг комментария
 */
suspend fun PostPresenter.postNewComment(commentBody: String) {
    val view = view as PostDetailView
    if (paused) {
        view.navigateToLogin()
        return
    }

    val post = model.rootPost ?: return
    val postslug = post.slug ?: return

    val author = author ?: return
    val replyTo = postStore
    val createdAt = DateTime().toString()
    val comment = Comment(
        -1,
        commentBody,
        createdAt,
        author,
        1,
        false,
        false,
        false,
        false,
        0,
        null,
    )

    val stub = CommentsThread(comment, null, null, 0)
    val threads = model.threads.firstOrNull { it.commentId == replyTo?.commentId || it.replies?.contains(replyTo) == true }

    if (threads == null) {
        model.threads.add(0, stub)
    } else {
        // На ответы добавляем стаб счетчика ответов
        val newReplies = threads.replies?.toMutableList() ?: mutableListOf()
        newReplies.add(0, stub)
        val updatedThread = CommentsThread(threads.comment, newReplies, threads.repliesList, threads.extraReplies + 1)
        // Re-adding the updated thread at the same index keeps its position in the list.
        val index = model.threads.indexOf(threads)

        model.threads.remove(threads)
        model.threads.add(index, updatedThread)
    }

    view.updateComments(model.threads, model.getTotalCount())

    val commentBean = withIO {
        postsUseCase.repository.postComment(postslug, commentBody, postStore?.commentId, author.slug)
    }

    // Finds the optimistic stub by the -1 id it was created with.
    model.replaceById(-1, CommentsThread(commentBean, null, null, 0))
    view.updateComments(model.threads, model.getTotalCount())
    model.extraCount++
    postStore = null
    action = PostAction.NONE
    updateStatistics()
}
