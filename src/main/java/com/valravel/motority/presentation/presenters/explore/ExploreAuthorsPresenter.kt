/*
 * Loads explore authors page by page for an author view, filtered by two handbook filters that
 * must be set before fetching.
 */
package com.valravel.motority.presentation.presenters.explore

import app.authors.view.AuthorView
import app.events.EventsUseCase
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.handbook.HandbookFilterType
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import org.koin.core.inject

class ExploreAuthorsPresenter: BasePostersPresenter<AuthorView>() {

    private val repository: EventsUseCase by inject()

    /**
     * Both filters are lateinit, so fetchPage throws if either is read before assignment.
     */
    lateinit var mTypeFilter: HandbookFilterType
    lateinit var mContentFilter: HandbookFilterType

    override suspend fun fetchPage(page: Int): AuthorsList {
        // The next page follows the last loaded one; the requested page is not used
        val currentPage = (cache.authorsList?.currentPage ?: 0 ) +1

        // For example, a cached currentPage of 2 requests page 3, and an empty cache requests page
        // 1.
        return repository.repository.getExploreAuthors(
            page = currentPage,
            mTypeFilter,
            mContentFilter,
        )
    }
}
