package data.notes;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotesRepository {
    Object deleteNote(int noteId, Continuation<? super Unit> continuation);

    /**
     * The count arrives boxed as Integer because suspend results travel as Object.
     */
    Object getNoteCount(Continuation<? super Integer> continuation);
}
