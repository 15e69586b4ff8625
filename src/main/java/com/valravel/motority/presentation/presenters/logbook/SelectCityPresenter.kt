/*
 * Supplies paged, searchable cities of one country: one CityList serves as both item source and
 * search state, and each fetch asks for the next page filtered by that list's label.
 */
package com.valravel.motority.presentation.presenters.logbook

import app.handbook3.HandbookUseCase
import app.handbook.lists.CityList
import app.handbook.paging.PagedList
import app.author.profile.CityView
import com.valravel.domain.model.common.City
import com.valravel.domain.model.users.Country
import com.valravel.motority.presentation.presenters.logbook.base.BaseSearchableSelectorPresenter
import org.koin.core.inject

class SelectCityPresenter : BaseSearchableSelectorPresenter<City, CityView>() {

    private val locationRepository: HandbookUseCase by inject()
    private val citySearchState = CityList()
    override fun getItemSource() = citySearchState

    /**
     * Must be set before fetchPage runs, or the lateinit read throws.
     */
    lateinit var mCountry: Country

    override fun getSearchState(): PagedList<City> = citySearchState

    override suspend fun fetchPage() = locationRepository.repository.getCities(
        country = mCountry,
        page = citySearchState.getTotal() + 1,
        pageSize = pageSize,
        query = citySearchState.label
    )
}
