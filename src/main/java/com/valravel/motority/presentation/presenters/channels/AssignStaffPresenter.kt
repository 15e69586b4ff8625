/*
 * Loads a channel's users page by page together with its staff, keeps both lists in a shared
 * AuthorsState, and pushes them to a StaffView. Each load reads the next page number from
 * state.authorsList, so refresh and updateQuery reset it to null to restart at page 1. mSlug must
 * be set before any call, since every use-case request reads it.
 */
package com.valravel.motority.presentation.presenters.channels

import app.authors.AuthorsState
import app.channels.view.StaffView
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorRole
import com.valravel.domain.usecase.channels.ChannelsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.delay
import org.koin.core.inject

class AssignStaffPresenter : BasePresenter<StaffView>() {
    private val channelsUseCase: ChannelsUseCase by inject()

    val state = AuthorsState()

    lateinit var mSlug: String

    fun refresh() {
        viewState.showLoading()
        state.selectedAuthors.clear()
        state.authors.clear()
        state.authorsList = null
        loadUsers()
    }

    fun loadUsers() = launchMain {
        // Users and staff are fetched in parallel. With authorsList null the page is 0 + 1 = 1;
        // after page 2 has loaded it becomes 3.
        val loadingUsersJob = asyncIO {
            val nextPage = (state.authorsList?.currentPage ?: 0) + 1

            channelsUseCase.getUsers(mSlug, nextPage, state.query)
        }

        val loadingStaffJob = asyncIO {
            channelsUseCase.getStaff(mSlug, state.query)
        }

        val authorsList = loadingUsersJob.await()

        // Users pile up across pages in selectedAuthors, while the staff result goes into authors.
        state.selectedAuthors.addAll(authorsList.items)

        state.authors += loadingStaffJob.await()

        // Stored last, so the next call asks for the page after this one.
        state.authorsList = authorsList

        viewState.hideLoading()
        viewState.hidePaginationLoading()

        viewState.showUsers(state.selectedAuthors)
        viewState.showStaff(state.authors)
    }

    fun paginateUsers() = launchMain {
        val nextPage = (state.authorsList?.currentPage ?: 0) + 1

        val authorsList = withIO { channelsUseCase.getUsers(mSlug, nextPage, state.query) }

        state.selectedAuthors.addAll(authorsList.items)

        state.authorsList = authorsList

        viewState.hideLoading()
        viewState.hidePaginationLoading()

        viewState.showUsers(state.selectedAuthors)
    }

    fun makeUserAdmin(author: Author) = launchMain {
        channelsUseCase.makeAdmin(slug = mSlug, userSlug = author.slug)

        withUI { viewState.ownerChanged() }
    }

    fun switchAssignStatus(user: Author) = launchMain {
        if (user.isAssigned) channelsUseCase.removeStaff(slug = mSlug, userSlug = user.slug)
        else channelsUseCase.assignStaff(slug = mSlug, userSlug = user.slug)

        withUI {
            // If the user is no longer in the list, for example after a query reset, the server
            // call still stands but the screen is left unchanged.
            val index = state.selectedAuthors.indexOfFirst { it.id == user.id }.takeIf { it != -1 }
                ?: return@withUI

            val previous = state.selectedAuthors[index]
            // The flag is flipped from the stored entry, not from the user that was passed in.
            val isAssigned = !previous.isAssigned

            val sample = previous.copy(
                role = if (isAssigned) AuthorRole.IS_STAFF else AuthorRole.NONE,
                isAssigned = isAssigned
            )

            // Replacing the entry at the same index keeps the user's position in the list.
            state.selectedAuthors.remove(previous)
            state.selectedAuthors.add(index, sample)

            viewState.showUsers(state.selectedAuthors)
        }
    }

    fun updateQuery(query: String) {
        state.query = query

        launchMain {
            // Debounce: reload only if the query is still the latest one after the delay
            delay(DELAY)

            if (query != state.query) return@launchMain

            state.selectedAuthors.clear()

            state.authors.clear()

            // Nulling authorsList makes loadUsers start again from page 1.
            state.authorsList = null

            withUI { viewState.showUsers(state.selectedAuthors) }

            loadUsers()
        }
    }

    companion object {
        /**
         * Debounce delay in milliseconds.
         */
        private const val DELAY = 300L
    }
}
