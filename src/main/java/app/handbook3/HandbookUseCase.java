/*
 * Keeps the given HandbookRepository from app.core.domain.data.handbook in a public final field.
 */
package app.handbook3;

import app.core.domain.data.handbook.HandbookRepository;

public final class HandbookUseCase {
    public final HandbookRepository repository;

    public HandbookUseCase(HandbookRepository repository) {
        this.repository = repository;
    }
}
