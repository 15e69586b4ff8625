package data.feedback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method here is a Kotlin suspend function, so each returned Object is either the result or
 * the coroutine suspension marker.
 */
public interface FeedbackRepository {
    /**
     * Completes with Unit, so only success or failure reaches the caller.
     */
    Object sendFeedback(String message, String contact, Continuation<? super Unit> continuation);
}
