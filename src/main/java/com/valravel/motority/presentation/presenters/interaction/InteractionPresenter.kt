package com.valravel.motority.presentation.presenters.interaction

import app.interaction2.InteractionPage
import app.interaction3.InteractionUseCase
import app.threads.ThreadListState
import app.interaction.view.InteractionView
import com.valravel.motority.presentation.presenters.base.BasePresenter
import com.valravel.motority.presentation.view.interaction.InteractionViewType
import kotlinx.coroutines.Job
import org.koin.core.inject

class InteractionPresenter : BasePresenter<InteractionView>() {

    val cache = ThreadListState()

    /**
     * Must be set before getInteractions runs; reading it earlier throws.
     */
    lateinit var interactionsType: InteractionViewType

    private val repository: InteractionUseCase by inject()

    val getRepository: InteractionUseCase
    get() = repository

    /**
     * Gets interactions list page.
     *
     * @param pageNumber Int page number.
     * @return InteractionPage for the requested page.
     */
    suspend fun getInteractions(pageNumber: Int): InteractionPage =
            when (interactionsType) {
                InteractionViewType.SELF ->
                    getRepository.interactionRepo.getSelfInteractions(pageNumber)
                InteractionViewType.FOLLOWING ->
                    getRepository.interactionRepo.getFollowingInteractions(pageNumber)
            }

    fun loadMoreInteractions() {
        val pageThread = cache.threadInfo
        // Nothing loads before the first page arrives; later pages load only while the last page
        // number exceeds the current one.
        if (pageThread != null && pageThread.lastPage > pageThread.currentPage) {
            view.showPaginationLoading()
            loadInteractions()
        }
    }

    fun loadInteractions(): Job = launchIO {
        // With nothing loaded page 1 is requested, then 2, 3, and so on.
        val i = (cache.threadInfo?.currentPage ?: 0) + 1 // currentPageNumber
        val interactionPage = getInteractions(i)
        cache.threadInfo = interactionPage
        // Items accumulate across pages and are never cleared here.
        cache.entries.addAll(interactionPage.items)
        withUI {
            view.hideLoading()
            view.hidePaginationLoading()
            if (cache.entries.size == 0)
                view.showEmptyContainer(interactionsType)
            else
                view.updateInteractions(cache.entries)
        }
    }

    fun userFollow(slug: String): Job = launchIO {
        getRepository.userRepo.followAuthor(slug)
    }

}
