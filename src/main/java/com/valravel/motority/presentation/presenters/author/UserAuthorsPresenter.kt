/*
 * Supplies pages of authors, 25 per page, to the base posters presenter, choosing one of two user
 * use-case queries.
 */
package com.valravel.motority.presentation.presenters.author

import app.users.UsersUseCase
import app.channels.view.PostersView
import com.valravel.domain.model.author.AuthorsList
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import org.koin.core.inject

class UserAuthorsPresenter : BasePostersPresenter<PostersView>() {
    private val authorsService: UsersUseCase by inject()

    var showSavedOnly = false
    lateinit var mUserSlug: String

    /**
     * When showSavedOnly is true, mUserSlug is never read, so it only has to be set before
     * fetching in the other branch.
     */
    override suspend fun fetchPage(page: Int): AuthorsList {
        // Both calls take the page before the page size.
        return if (showSavedOnly)
                authorsService.getUserAuthorsPage(page, 25)
            else
                authorsService.getUserAuthors(mUserSlug, page, 25)
    }
}
