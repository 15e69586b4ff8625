/*
 * Flips a poster's mute state through the repository, then replaces the poster's entry in the
 * presenter's cached author list with a copy carrying the new flag and redraws the list on the UI
 * thread.
 */
package com.valravel.motority.presentation.presenters.settings

import app.author.presenters.AuthorsListPresenter
import app.channels.view.PostersView
import com.valravel.domain.model.author.Author

internal class MutedPostersOnMuteClicked(
	private val presenter: AuthorsListPresenter,
	private val poster: Author
) {
	suspend fun run() {
		val authorsUseCase = presenter.authorsUseCase
		if (poster.isMuted) {
			authorsUseCase.repository.unmutePoster(poster.slug)
		} else {
			authorsUseCase.repository.mutePoster(poster.slug)
		}
		val isMuted = !poster.isMuted
		
		presenter.withIO {
			val screenItemIndex = presenter.cache.authors.indexOfFirst { it.id == poster.id }
			// Poster absent from the cache: the repository change stands but the view is not
			// refreshed.
			if (screenItemIndex == -1) return@withIO
			val copy = poster.copy(isMuted = isMuted)
			presenter.cache.authors.removeAt(screenItemIndex)
			presenter.cache.authors.add(screenItemIndex, copy)
			
			presenter.withUI { (presenter.view as PostersView).updatePosters(presenter.cache.authors) }
		}
	}
}

fun AuthorsListPresenter.onMuteClicked(poster: Author) = launchIO { MutedPostersOnMuteClicked(this@onMuteClicked, poster).run() }
