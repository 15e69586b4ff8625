/*
 * Loads pages of handbook models for one make and vehicle type into searchState, which also serves
 * as the paged item source. getNextItems asks for the page after the last stored one, using
 * searchState.title as the search text, then saves the returned pagination back. mMake and
 * mVehicleType must be set before the first load. Query changes wait briefly and then refresh.
 */
package com.valravel.motority.presentation.presenters.logbook

import app.author.profile.HandbookModelsView
import app.handbook.lists.HandbookModelList
import app.handbook.paging.PagedSource
import app.handbook3.HandbookUseCase
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.HandbookModel
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.motority.presentation.presenters.logbook.base.BaseHandbookSelectPresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.inject

abstract class SelectModelPresenterBase<T : HandbookModelsView> : BaseHandbookSelectPresenter<HandbookModel, T>() {

    companion object { }

    private val modelRepository by inject<HandbookUseCase>()

    @JvmField val searchState: HandbookModelList = HandbookModelList()

    /**
     * Both are lateinit, so loading a page before they are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMake: HandbookMake
    lateinit var mVehicleType: VehicleType

    override fun getItemSource(): PagedSource<HandbookModel> = searchState

    override suspend fun getNextItems() : List<@JvmWildcard HandbookModel> {
        val pagedResult = modelRepository.repository.getModels(
            vehicleType = mVehicleType,
            handbookMake = mMake,
            page = (searchState.pagination?.page ?: 0) + 1,
            pageSize = 25,
            query = searchState.title)
        // Saved before returning, so the next call moves on from this page.
        searchState.pagination = pagedResult
        return pagedResult.items
    }

    fun queryTextChanged(query: String?) {
        launch {
            // debounce: refresh only if the query is still the current one
            delay(300)
            // Compared by equality, so a null query only goes ahead when the title is also null.
            if (query != searchState.title) return@launch
            refresh()
        }
    }
}
