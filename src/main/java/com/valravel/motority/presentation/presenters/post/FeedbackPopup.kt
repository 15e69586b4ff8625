/*
 * Asks the post detail view to show its feedback popup.
 */
package com.valravel.motority.presentation.presenters.post

import app.post.detail.view.PostDetailView

internal class FeedbackPopup(
    private val presenter: PostPresenter
) {

    suspend fun execute() = (presenter.view as PostDetailView).showFeedbackPopup()
}
