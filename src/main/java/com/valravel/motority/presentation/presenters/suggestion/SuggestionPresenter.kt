/*
 * Keeps an in-memory list of recent search suggestions, newest first, saves it through the
 * suggestions use case and reloads it for the view. Both methods run on the IO coroutine and
 * change the shared list only while holding its lock. They pass a copy outward, so saving and
 * display never share the live list. Loading replaces the whole list with what storage returns.
 */
package com.valravel.motority.presentation.presenters.suggestion

import app.suggestions.SuggestionsUseCase
import app.posts.contract.SuggestionsView
import com.valravel.domain.model.suggestions.Suggestion
import com.valravel.motority.presentation.presenters.base.BasePresenter
import org.joda.time.DateTime

class SuggestionPresenter : BasePresenter<SuggestionsView>() {

    private val repository: SuggestionsUseCase by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SuggestionsUseCase>() }

    private val recentSuggestions: MutableList<Suggestion> = mutableListOf()

    fun saveQueryToRecentSuggestions(query: String) {
        launchIO {
            // Blank or whitespace-only queries are dropped before the list or storage is touched.
            if (query.isBlank()) return@launchIO

            val snapshot = synchronized(recentSuggestions) {
                val suggestionsContainsQuery = recentSuggestions.firstOrNull { it.query == query }

                if (suggestionsContainsQuery != null) {
                    // An already saved query moves to the top with a fresh date
                    recentSuggestions.remove(suggestionsContainsQuery)

                    val date = DateTime().toString()

                    recentSuggestions.add(0, Suggestion(suggestionsContainsQuery.query, date))
                } else {
                    recentSuggestions.add(0, Suggestion(query, DateTime().toString()))
                }
                // The copy is taken while still locked, so saving runs outside the lock on a list
                // that cannot change underneath it.
                recentSuggestions.toMutableList()
            }

            repository.useCase.saveSuggestions(snapshot)
        }
    }

    fun loadRecentSuggestions() {
        launchIO {
            val loaded = repository.useCase.getSuggestions()
            val snapshot = synchronized(recentSuggestions) {
                // Clearing before adding drops any in-memory entries that storage did not return.
                recentSuggestions.clear()
                recentSuggestions.addAll(loaded)
                recentSuggestions.toMutableList()
            }
            withUI {
                view.showSuggestions(snapshot)
            }
        }
    }
}
