package data.logbook;

import com.valravel.domain.model.author.LogbookDetails;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All three calls take the same String logbook id; the two removal calls complete with Unit.
 */
public interface LogbookRepository {
    Object deleteLogbookEntry(String logbookId, Continuation<? super Unit> continuation);

    Object getLogbook(String logbookId, Continuation<? super LogbookDetails> continuation);

    Object removeLogbook(String logbookId, Continuation<? super Unit> continuation);
}
