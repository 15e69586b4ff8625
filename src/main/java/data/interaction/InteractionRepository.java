package data.interaction;

import kotlin.coroutines.Continuation;

import app.interaction2.InteractionPage;

/**
 * Both lists page by page number alone and take no page size.
 */
public interface InteractionRepository {
    Object getFollows(int page, Continuation<? super InteractionPage> continuation);

    Object getLikes(int page, Continuation<? super InteractionPage> continuation);
}
