package data.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionRepository {
    /**
     * This is the only member that is not a suspend function: it takes no continuation and returns
     * void.
     */
    void setSessionToken(String token);
    
    Object clearSession(Continuation<? super Unit> continuation);
    
    Object refreshSession(Continuation<? super Unit> continuation);
    
    Object logout(Continuation<? super Unit> continuation);
    
    Object isLoggedIn(Continuation<? super Boolean> continuation);
}
