package app.obneVex;

import app.core.domain.data.events.EventsRepository;
import data.feedback.FeedbackRepository;

public final class ObneVexUseCase {
    public final EventsRepository eventsRepository;
    public final FeedbackRepository feedbackRepository;

    /**
     * Takes feedback first and events second, the reverse of the field order, so pass arguments by
     * this signature.
     */
    public ObneVexUseCase(FeedbackRepository feedbackRepository, EventsRepository eventsRepository) {
        this.feedbackRepository = feedbackRepository;
        this.eventsRepository = eventsRepository;
    }
}
