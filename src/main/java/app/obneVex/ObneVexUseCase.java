/*
 * Holds a FeedbackRepository and a UserSettingsStore, the latter in eventsRepository; the
 * constructor takes the feedback repository first, unlike the field order.
 */
package app.obneVex;

import app.user.settings.UserSettingsStore;
import data.feedback.FeedbackRepository;

public final class ObneVexUseCase {
    public final UserSettingsStore eventsRepository;
    public final FeedbackRepository feedbackRepository;

    public ObneVexUseCase(FeedbackRepository feedbackRepository, UserSettingsStore eventsRepository) {
        this.feedbackRepository = feedbackRepository;
        this.eventsRepository = eventsRepository;
    }
}
