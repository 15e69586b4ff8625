/*
 * Sends a post's viewed time to the repository without letting any error reach the caller.
 */
package com.valravel.motority.presentation.presenters.post

import com.valravel.domain.model.posts.Post
import timber.log.Timber

suspend fun PostPresenter.sendScreenTime(post: Post, viewedTime: Long) {
    try {
        postsUseCase.repository.sendScreenTime(post, viewedTime)
    } catch (t: Throwable) {
        // failures are only logged
        Timber.e(t)
    }
}
