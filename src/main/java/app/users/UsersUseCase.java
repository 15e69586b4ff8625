package app.users;

import com.valravel.domain.model.author.AuthorsList;

import kotlin.coroutines.Continuation;

import author.AuthorRepository;
import data.users.UsersRepository;
import r.j.a.e.d.q.e;

/**
 * Forwards user author lookups to UsersRepository.
 */
public final class UsersUseCase {
    public final UsersRepository usersRepository;

    public UsersUseCase(UsersRepository usersRepository, AuthorRepository authorRepository) {
        this.usersRepository = usersRepository;
    }

    /**
     * page and pageSize pass through unchanged; the mask 12 = 4 + 8 sets the bits for the third
     * and fourth parameters.
     */
    public final Object getUserAuthorsPage(int page, int pageSize, Continuation<? super AuthorsList> continuation) {
        // Mask 12 leaves the poster types and the role to their defaults.
        return e.h0(this.usersRepository, page, pageSize, null, null, continuation, 12, null);
    }

    // Default-argument bridge; the query is always passed on as null.
    public static Object getUserAuthors$default(UsersUseCase usersUseCase, String userId, int page, int pageSize, String query, Continuation continuation, int mask) {
        // Mask bit value 8 stands for query, the fourth parameter.
        int unusedMask = mask & 8;
        return usersUseCase.usersRepository.getUserAuthors(userId, page, pageSize, null, continuation);
    }
}
