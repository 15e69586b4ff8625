package com.valravel.motority.presentation.presenters.settings

import com.valravel.domain.model.author.Author

fun BlockedAuthorsPresenter.onBlockClicked(author: Author) = launch {
    if (author.isBlocked) {
        getAuthorsUseCase.repository.unblockAuthor(author.slug)
    } else {
        getAuthorsUseCase.repository.blockAuthor(author.slug)
    }

    // The new status is the inverse of the passed author's flag.
    val isBlocked = author.isBlocked.not()

    withIO {
        val currentAuthorIndex = cache.items.indexOfFirst { it.id == author.id }
        // An author missing from the cache leaves the list and view unchanged.
        if (currentAuthorIndex == -1) return@withIO

        // Swap the cached entry for a copy carrying the new block status
        cache.items.removeAt(currentAuthorIndex)
        // Re-inserting at the same index keeps the list order.
        cache.items.add(currentAuthorIndex, author.copy(isBlocked = isBlocked))

        withUI { view.updatePosters(cache.items) }
    }
}
