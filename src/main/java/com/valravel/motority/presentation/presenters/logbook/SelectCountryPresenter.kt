/*
 * Supplies paged, searchable countries: one CountryList serves as both item source and search
 * state, so paging progress and the label read by fetchPage come from the same list returned to
 * the base presenter.
 */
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
     * Shared by getItemSource and getSearchState; replacing one without the other would split
     * paging state from the items returned.
     */
    private val countrySearchState: PagedList<Country> = CountryList()
    override fun getItemSource() = countrySearchState

    override fun getSearchState(): PagedList<Country> = countrySearchState

    /**
     * Arguments are positional; the page sent is the last loaded page + 1 (kept in total), e.g. 2 requests page 3.
     */
    override suspend fun fetchPage() = locationRepository.repository.getCountries(
        countrySearchState.getTotal() + 1,
        pageSize,
        countrySearchState.label
    )
}
