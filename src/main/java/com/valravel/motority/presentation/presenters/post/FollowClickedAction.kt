/*
 * Toggles whether the post's author is followed through the presenter's authors use case, then
 * builds a copy of the post with the opposite subscription status. It stores that copy as the
 * model's root post and pushes it to the detail view on the UI; the view must be a PostDetailView
 * or the cast fails.
 */
package com.valravel.motority.presentation.presenters.post

import com.valravel.domain.model.author.SubscriptionStatus
import com.valravel.domain.model.posts.Post
import app.post.detail.view.PostDetailView

/**
 * Action executed when a follow/unfollow Post is clicked
 */
internal class FollowClickedAction(private val presenter: PostPresenter, private val post: Post) {

    suspend operator fun invoke() {
        // Only SUBSCRIBED counts as followed; any other status leads to a follow call.
        val followedAuthor = post.author.subscription == SubscriptionStatus.SUBSCRIBED
        if (followedAuthor) {
            presenter.authorsUseCase.unfollowAuthor(post.author)
        } else {
            presenter.authorsUseCase.followAuthor(post.author)
        }

        // If the follow or unfollow call throws, execution stops before this point, so the model
        // and view keep the old status.
        val newAuthor = post.author.copy(
            subscription = when (followedAuthor) {
                true -> SubscriptionStatus.AVAILABLE
                false -> SubscriptionStatus.SUBSCRIBED
            }
        )
        val newPost = post.copy(
            author = newAuthor
        )
        presenter.model.rootPost = newPost
        presenter.withUI { (presenter.view as PostDetailView).updatePost(newPost) }
    }
}
