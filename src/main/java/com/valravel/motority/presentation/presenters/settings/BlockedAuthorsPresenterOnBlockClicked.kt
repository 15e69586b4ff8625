/*
 * Toggles an author's block status through the repository, then swaps that author's cached entry
 * for an updated copy and redraws the posters from the cache.
 */
package com.valravel.motority.presentation.presenters.settings

import app.author.presenters.AuthorPostersPresenter
import com.valravel.domain.model.author.Author

fun AuthorPostersPresenter.onBlockClicked(author: Author) = launch {
    if (author.isBlocked) {
        authorsUseCase.repository.unblockAuthor(author.slug)
    } else {
        authorsUseCase.repository.blockAuthor(author.slug)
    }

    // Derived from the passed author rather than reread, so true becomes false.
    val isBlocked = author.isBlocked.not()

    withIO {
        val currentAuthorIndex = cache.authors.indexOfFirst { it.id == author.id }
        // Authors missing from the cache are skipped, and the view is not refreshed.
        if (currentAuthorIndex == -1) return@withIO

        // Swap the cached entry for a copy carrying the new block status
        cache.authors.removeAt(currentAuthorIndex)
        cache.authors.add(currentAuthorIndex, author.copy(isBlocked = isBlocked))

        withUI { view.updatePosters(cache.authors) }
    }
}
