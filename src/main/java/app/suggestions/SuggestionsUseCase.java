/*
 * Keeps a SuggestionsRepository, fixed at construction, in a public field named useCase.
 */
package app.suggestions;

import data.suggestions.SuggestionsRepository;

public final class SuggestionsUseCase {
    public final SuggestionsRepository useCase;

    public SuggestionsUseCase(SuggestionsRepository useCase) {
        this.useCase = useCase;
    }
}
