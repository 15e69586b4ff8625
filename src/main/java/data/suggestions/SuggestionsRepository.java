package data.suggestions;

import com.valravel.domain.model.suggestions.Suggestion;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuggestionsRepository {
    Object getSuggestions(Continuation<? super List<Suggestion>> continuation);

    /**
     * Takes a list of the same Suggestion type that getSuggestions yields.
     */
    Object saveSuggestions(List<Suggestion> list, Continuation<? super Unit> continuation);
}
