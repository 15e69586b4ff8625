package com.valravel.motority.presentation.presenters.profile

import com.valravel.domain.model.author.Author
import com.valravel.domain.usecase.poster.AuthorsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BroadcastChannel
import org.koin.core.inject
import org.koin.core.qualifier.named
import app.users.UsersUseCase
import r.a.a.d.profile.AuthorProfile
import app.post.detail.AccountView

class EditProfilePresenter : BasePresenter<AccountView>() {

    lateinit var model: AuthorProfile

    private val countryApi by inject<UsersUseCase>()
    private val authorsUseCase by inject<AuthorsUseCase>()
    private val authorUpdates by inject<BroadcastChannel<Author>>(qualifier = named("currentAuthorChanges"))

    /**
     * model must be assigned before attach, or this lateinit read throws.
     */
    override fun onFirstViewAttach() {
        loadCountries(model.bio)
    }

    fun loadCountries(query: String) = launchIO {
        // The page requested is one past the last loaded, so a null viewModel gives page 1 and
        // page 2 gives 3.
        val countries = countryApi.getCountries(query, (model.viewModel?.currentPage ?: 0) + 1)
        model.viewModel = countries
        // Results accumulate across pages, so a new query must clear this list first.
        model.countries.addAll(countries.items)
        withUI {
            view.updateCountries(model.countries, model.userDetails.country)
        }
    }

    fun queryTextChanged(query: String) = launchIO {
        // debounce: only search if the query is still the current one
        delay(300)
        if (query != model.bio) return@launchIO
        model.countries.clear()
        // Resetting the page state makes the next load request page 1 instead of continuing the
        // old query's paging.
        model.viewModel = null
        loadCountries(query)
    }

    fun userUpdate() = launchIO {
        val result = authorsUseCase.updateAuthorProfile(model.slug, model.userDetails, model.generalInfo)
        authorUpdates.trySend(result.author)
        withUI {
            view.profileUpdated(true)
            view.hideLoading()
        }
    }

    override fun onError(throwable: Throwable) {
        view.onError(throwable)
        view.hideLoading()
    }

    companion object

}
