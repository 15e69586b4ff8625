package com.valravel.motority.presentation.presenters.post

import app.post.detail.view.PostDetailView
import com.valravel.domain.model.posts.Post

internal class DownvoteClicked(
    private val presenter: PostPresenter,
    private val item: Post
) {

    suspend fun execute() {
        val puc = presenter.postsUseCase
        // The toggle follows item's dislike state, not model.post.
        val post = if (item.hasDislike) {
            puc.removeDislike(item.slug)
        } else {
            puc.dislikePost(item.slug)
        }
        // The model and counters are updated before the post is cached.
        presenter.withUI {
            presenter.model.rootPost = post
            (presenter.view as PostDetailView).updatePostCounters(post)
        }
        puc.repository.cachePost(post)
    }
}
