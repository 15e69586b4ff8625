/*
 * Supplies pages of the subscriptions of the user named by mSlug, filtered by the inherited query,
 * for the base presenter's paging; mSlug must be set before the first fetch.
 */
package com.valravel.motority.presentation.presenters.users

import com.valravel.domain.model.author.AuthorsList
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import app.channels.view.PostersView
import app.users.UsersUseCase
import kotlin.LazyThreadSafetyMode
import org.koin.core.get

class FollowingPresenter : BasePostersPresenter<PostersView>() {

    lateinit var mSlug: String
    /**
     * Resolved from Koin on first access, with no locking around that first resolution.
     */
    private val followingSource: UsersUseCase by lazy(LazyThreadSafetyMode.NONE) { get() }

    override suspend fun fetchPage(
        page: Int,
    ): AuthorsList {
        return followingSource.usersRepository.getSubscriptions(mSlug, query, page)
    }

}
