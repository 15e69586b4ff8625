package app.events;

import app.handbook2.HandbookRepository;

public final class EventsUseCase {
    /**
     * Holds the explore HandbookRepository, even though the class is named for events.
     */
    public final HandbookRepository repository;

    public EventsUseCase(HandbookRepository repository) {
        this.repository = repository;
    }
}
