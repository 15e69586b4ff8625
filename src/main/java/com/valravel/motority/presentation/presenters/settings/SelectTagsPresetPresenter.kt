/*
 * Backs a screen for choosing a preset list of tags. On first attach it loads the saved preset and
 * the first tags page in parallel, then shows both. Pages accumulate in the shared searchState,
 * whose tagSelector records the last page, so each loadTags call fetches the next one. Query
 * changes reset that state and restart paging, and saving writes selectedTags before leaving.
 */
package com.valravel.motority.presentation.presenters.settings

import app.tags2.TagsUseCase
import r.a.a.d.tagfilter.TagFilterState
import app.ui.mvp.views.TagsView
import com.valravel.domain.usecase.settings.SettingsUseCase
import com.valravel.motority.presentation.presenters.base.BasePresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import org.koin.core.inject

class SelectTagsPresetPresenter : BasePresenter<TagsView>() {

    val tagsSource by inject<TagsUseCase>()
    private val settingsUseCase by inject<SettingsUseCase>()

    val presetTags = ArrayList<String>()
    @JvmField val selectedTags = ArrayList<String>()
    @JvmField val searchState = TagFilterState()

    override fun onFirstViewAttach() {
        launchIO {
            // joinAll makes the UI step wait for both the preset load and the first tags page.
            joinAll(launchIO {
                presetTags.addAll(settingsUseCase.getPresetTags())
            }, loadTags())
            withUI {
                selectedTags.addAll(settingsUseCase.getPresetTags())
                view.refreshTags(selectedTags)
                view.updateTags(searchState.tags)
            }
        }
    }

    fun loadTags() = launchIO {
        val tagsPage = tagsSource.getTagsForAuthor(
            searchState.query,
            (searchState.tagSelector?.currentPage ?: 0) + 1
        )
        searchState.tags.addAll(tagsPage.items)
        searchState.tagSelector = tagsPage
        withUI {
            view.hideTagsLoading()
            view.updateTags(searchState.tags)
        }
    }

    fun queryTextChanged(query: String) {
        launchIO {
            // Debounce: only reload when the query is still the current one
            delay(300)
            if (query != searchState.query) return@launchIO
            searchState.tags.clear()
            // Clearing tagSelector makes the following loadTags start again from page 1.
            searchState.tagSelector = null
            withUI { view.showTagsLoading() }
            loadTags()
        }
    }

    fun saveTagsPreset() {
        view.showSaveDialog()
        launchIO {
            settingsUseCase.usersRepository.savePresetTags(selectedTags)
            withUI {
                // The dialog closes and navigation happens only after the save call returns.
                view.hideSaveDialog()
                view.navigateUp()
            }
        }
    }

    companion object
}
