/*
 * Supplies pages of authors for a posters view, choosing the source by whether a search query is
 * set.
 */
package com.valravel.motority.presentation.presenters.channels

import app.channels.view.PostersView
import com.valravel.domain.model.author.AuthorsList

class SuggestionChannelsPresenter : BasePostersPresenter<PostersView>() {

    override suspend fun fetchPage(page: Int): AuthorsList {
        val auc = authorsUseCase
        return if (query.isEmpty()) {
            auc.getPostersByType(page = page, query = query)
        } else {
            // A non-empty query requests suggestion authors, 25 per page.
            auc.repository.getSuggestionAuthors(page, 25, query, null)
        }
    }
}
