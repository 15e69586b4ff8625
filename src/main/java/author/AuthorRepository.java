package author;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorDetails;
import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.author.AuthorsList;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.repository.poster.PosterType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.author.AuthorProfile;
import app.media.list.MediaList;
import app.post.model.PostsList;
import app.tag.list.TagsList;

/**
 * Suspend functions: each returned Object is the result or the coroutine suspension marker. Paged
 * calls count pages with an int, and some also take a page size.
 */
public interface AuthorRepository {
    Object blockAuthor(String authorId, Continuation<? super Unit> continuation);

    Object createAuthor(AuthorDetails authorDetails, AuthorGeneralInfo authorGeneralInfo, Continuation<? super AuthorProfile> continuation);

    Object deleteAuthor(String authorId, Continuation<? super Unit> continuation);

    Object followAuthor(String authorId, Continuation<? super Unit> continuation);

    /**
     * getAuthor and getAuthorDetails take no id and both complete with Author; getAuthorAsync is
     * the variant that takes an id.
     */
    Object getAuthor(Continuation<? super Author> continuation);

    Object getAuthorAsync(String authorId, Continuation<? super Author> continuation);

    Object getAuthorDetails(Continuation<? super Author> continuation);

    Object getAuthorFollowers(String authorId, int page, Continuation<? super AuthorsList> continuation);

    Object getAuthorGeneralInfo(String authorId, Continuation<? super AuthorGeneralInfo> continuation);

    Object getAuthorMedia(String authorId, int page, int pageSize, Continuation<? super MediaList> continuation);

    Object getAuthorPosts(String authorId, int page, int pageSize, Continuation<? super PostsList> continuation);

    Object getAuthorProfile(String authorId, Continuation<? super AuthorProfile> continuation);

    Object getAuthorTags(String authorId, int page, int pageSize, Continuation<? super TagsList> continuation);

    Object getAuthorsFeed(int page, Continuation<? super AuthorsList> continuation);

    Object getAuthorsPage(int page, Continuation<? super AuthorsList> continuation);

    /**
     * Completes with Unit, so no author is handed back to the caller.
     */
    Object getCurrentAuthor(Continuation<? super Unit> continuation);

    Object getOnboardingAuthors(int page, Continuation<? super AuthorsList> continuation);

    /**
     * The parameter order differs from searchAuthors: paging comes first, then the query and the
     * poster type.
     */
    Object getPostersByType(int page, int pageSize, String query, PosterType posterType, Continuation<? super AuthorsList> continuation);

    /**
     * Takes a page size like the other lists but completes with PostsList, not AuthorsList.
     */
    Object getRecommendedAuthors(int page, int pageSize, Continuation<? super PostsList> continuation);

    Object mutePoster(String posterId, Continuation<? super Unit> continuation);

    Object searchAuthors(String query, String filter, int page, Continuation<? super AuthorsList> continuation);

    Object unblockAuthor(String authorId, Continuation<? super Unit> continuation);

    Object unfollowAuthor(String authorId, Continuation<? super Unit> continuation);

    Object unmutePoster(String posterId, Continuation<? super Unit> continuation);

    Object updateAuthor(String authorId, AuthorDetails authorDetails, AuthorGeneralInfo authorGeneralInfo, Continuation<? super AuthorProfile> continuation);

    /**
     * Completes with AuthorGeneralInfo rather than a full AuthorProfile.
     */
    Object updateAuthorMedia(String authorId, Media media, Continuation<? super AuthorGeneralInfo> continuation);
}
