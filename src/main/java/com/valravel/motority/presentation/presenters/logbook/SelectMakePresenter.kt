package com.valravel.motority.presentation.presenters.logbook

import app.handbook3.HandbookUseCase
import app.handbook.lists.HandbookMakeList
import app.handbook.paging.PagedList
import app.author.profile.HandbookMakesView
import com.valravel.domain.model.handbook.HandbookMake
import com.valravel.domain.model.handbook.VehicleType
import com.valravel.motority.presentation.presenters.logbook.base.BaseSearchableSelectorPresenter
import org.koin.core.inject

class SelectMakePresenter : BaseSearchableSelectorPresenter<HandbookMake, HandbookMakesView>() {

    private val locationRepository: HandbookUseCase by inject()
    /**
     * One list backs both itemSource and searchState.
     */
    private val makeSearchState = HandbookMakeList()
    override fun getItemSource() = makeSearchState

    /**
     * Must be set before the first fetch, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTarget: VehicleType

    override fun getSearchState(): PagedList<HandbookMake> = makeSearchState

    /**
     * The page sent is the last loaded page + 1 (kept in total), e.g. none loaded requests page 1, with the list's label as the
     * query.
     */
    override suspend fun fetchPage() = locationRepository.repository.getMakes(
        vehicleType = mTarget,
        page = makeSearchState.getTotal() + 1,
        pageSize = pageSize,
        query = makeSearchState.label
    )
}
