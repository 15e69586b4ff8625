package com.valravel.motority.presentation.presenters.logbook

import app.handbook3.HandbookUseCase
import app.handbook.lists.CountryList
import app.handbook.paging.PagedList
import app.author.profile.CountryView
import com.valravel.domain.model.users.Country
import com.valravel.motority.presentation.presenters.logbook.base.BaseSearchableSelectorPresenter
import org.koin.core.inject

class SelectCountryPresenter : BaseSearchableSelectorPresenter<Country, CountryView>() {

    private val locationRepository: HandbookUseCase by inject()
    /**
     * itemSource and searchState both expose this one list, so paging and the shown items share
     * state.
     */
    private val countrySearchState: PagedList<Country> = CountryList()
    override val itemSource get() = countrySearchState

    override val searchState: PagedList<Country> get() = countrySearchState

    /**
     * Arguments are positional; the page sent is nextPage + 1, e.g. nextPage 2 requests page 3.
     */
    override suspend fun fetchPage() = locationRepository.handbookRepository.fetchCountries(
        countrySearchState.nextPage + 1,
        pageSize,
        countrySearchState.label
    )
}
