/*
 * Loads the post for the model's slug from the repository and stores it as the model's root post,
 * without updating the view.
 */
package com.valravel.motority.presentation.presenters.post

/**
 * Action executed for loading the post
 */
internal class LoadPostAction(private val presenter: PostPresenter) {

    suspend operator fun invoke() {
        presenter.model.rootPost =
            presenter.postsUseCase.repository.loadPostBySlug(
                presenter.model.slug
            )
    }

}
