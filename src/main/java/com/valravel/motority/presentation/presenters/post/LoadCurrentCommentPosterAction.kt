package com.valravel.motority.presentation.presenters.post

/**
 * Action executed for loading the current comment poster, kept only if none is set yet
 */
internal class LoadCurrentCommentPosterAction(private val presenter: PostPresenter) {

    suspend operator fun invoke() {
        // Fetched on every call, but an already set author is kept.
        val currentAuthor = presenter.authorsUseCase.getCurrentAuthor()
        if (presenter.author == null) {
            presenter.author = currentAuthor
        }
        // Cleared only after the fetch returns.
        presenter.paused = false
    }
}
