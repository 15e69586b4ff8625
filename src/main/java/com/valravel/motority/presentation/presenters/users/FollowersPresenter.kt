/*
 * Supplies pages of the followers of the user named by mSlug, filtered by the inherited query, for
 * the base presenter's paging; mSlug must be set before any page is fetched.
 */
package com.valravel.motority.presentation.presenters.users

import com.valravel.domain.model.author.AuthorsList
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import app.channels.view.PostersView

class FollowersPresenter : BasePostersPresenter<PostersView>() {

    lateinit var mSlug: String

    override suspend fun fetchPage(page: Int): AuthorsList {
        return authorsUseCase.repository.getSubscribers(mSlug, query, page)
    }

}
