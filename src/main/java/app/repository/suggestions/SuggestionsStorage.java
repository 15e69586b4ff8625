/*
 * Persists the recent suggestions list in Hawk under one key, answering the suspending repository
 * calls immediately.
 */
package app.repository.suggestions;

import com.valravel.domain.model.suggestions.Suggestion;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import data.suggestions.SuggestionsRepository;

public final class SuggestionsStorage implements SuggestionsRepository {

    private static final String RECENT_SUGGESTION
        = "com.valravel.data.repository.suggestions.extra.RECENT_SUGGESTIONS";

    @Override
    public Object getSuggestions(Continuation<? super List<Suggestion>> continuation) {
        // Before any save this returns Kotlin's empty list rather than null.
        return Hawk.<Object>get(RECENT_SUGGESTION, EmptyList.INSTANCE);
    }

    @Override
    public Object saveSuggestions(List<Suggestion> suggestions, Continuation<? super Unit> continuation) {
        // The whole list is replaced on each save; nothing is merged with earlier entries.
        Hawk.put(RECENT_SUGGESTION, suggestions);
        return Unit.INSTANCE;
    }

}
