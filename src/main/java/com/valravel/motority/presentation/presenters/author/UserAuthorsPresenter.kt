package com.valravel.motority.presentation.presenters.author

import app.users.UsersUseCase
import app.channels.view.PostersView
import com.valravel.domain.model.author.AuthorsList
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import org.koin.core.inject

class UserAuthorsPresenter : BasePostersPresenter<PostersView>() {
    private val authorsService: UsersUseCase by inject()

    var showSavedOnly = false
    /**
     * Only read when showSavedOnly is false; the saved-only request never touches it.
     */
    lateinit var mUserSlug: String

    override suspend fun fetchPage(page: Int): AuthorsList {
        // The saved-only call takes page size before page, while getUserAuthors takes page before
        // size.
        return if (showSavedOnly)
                authorsService.getUserAuthorsPage(25, page)
            else
                authorsService.getUserAuthors(mUserSlug, page, 25)
    }
}
