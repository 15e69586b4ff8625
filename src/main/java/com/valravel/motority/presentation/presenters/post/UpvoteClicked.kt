/*
 * Toggles the post's like through the use case, shows the returned post's counters on the UI, then
 * caches that post.
 */
package com.valravel.motority.presentation.presenters.post

import app.post.detail.view.PostDetailView
import com.valravel.domain.model.posts.Post

suspend fun PostPresenter.upvoteClicked(item: Post) {
    val post = if (item.hasLike) {
        postsUseCase.removeLike(item.slug)
    } else {
        postsUseCase.likePost(item.slug)
    }

    withUI {
        model.rootPost = post
        (view as PostDetailView).updatePostCounters(post)
    }

    postsUseCase.repository.cachePost(post)
}
