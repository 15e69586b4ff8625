package app.events;

import app.core.domain.data.catalog.CatalogRepository;

public final class EventsUseCase {
    /**
     * Holds a CatalogRepository, even though the class is named for events.
     */
    public final CatalogRepository repository;

    public EventsUseCase(CatalogRepository repository) {
        this.repository = repository;
    }
}
