/*
 * Suspending read and save of a whole Suggestion list.
 */
package data.suggestions

import com.valravel.domain.model.suggestions.Suggestion

interface SuggestionsRepository {
    suspend fun getSuggestions(): List<Suggestion>

    suspend fun saveSuggestions(list: List<Suggestion>)
}
