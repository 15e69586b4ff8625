/*
 * Fetches an author's tags one page at a time, 25 per page, as the page source for the base tags
 * presenter.
 */
package com.valravel.motority.presentation.presenters.author

import app.tag.list.TagsList
import app.posts.view.state.TagListView
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BaseTagsPresenter
import org.koin.core.inject

class AuthorTagsPresenter : BaseTagsPresenter<TagListView>() {
    private val authorsUseCase: AuthorsUseCase by inject()

    /**
     * This must be set before the first fetch, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAuthorSlug: String

    override suspend fun fetchTagsPage(page: Int): TagsList {
        return authorsUseCase.getAuthorTags(mAuthorSlug, page, 25)
    }
}
