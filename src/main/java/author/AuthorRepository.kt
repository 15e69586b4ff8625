package author

import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorDetails
import com.valravel.domain.model.author.AuthorGeneralInfo
import com.valravel.domain.model.author.AuthorsList
import com.valravel.domain.model.media.Media
import com.valravel.domain.repository.poster.PosterType

import app.author.AuthorProfile
import app.media.list.MediaList
import app.post.model.PostsList
import app.tag.list.TagsList

/**
 * Paged calls count pages with an Int, and some also take a page size.
 */
interface AuthorRepository {
    suspend fun blockAuthor(authorId: String)

    suspend fun createAuthor(authorDetails: AuthorDetails, authorGeneralInfo: AuthorGeneralInfo): AuthorProfile

    suspend fun createChannel(authorDetails: AuthorDetails, authorGeneralInfo: AuthorGeneralInfo)

    suspend fun reportAuthor(authorId: String)

    suspend fun followAuthor(authorId: String)

    /**
     * getCurrentAuthor loads the current author and caches it; getAuthorDetails reads only that
     * cache; getAuthorAsync is the variant that takes an id.
     */
    suspend fun getCurrentAuthor(): Author

    suspend fun getAuthorAsync(authorId: String): Author

    suspend fun getAuthorDetails(): Author?

    suspend fun getPosters(authorId: String, page: Int): AuthorsList

    suspend fun getAuthorGeneralInfo(authorId: String): AuthorGeneralInfo

    suspend fun getAuthorMedia(authorId: String, page: Int, pageSize: Int): MediaList

    suspend fun getAuthorPosts(authorId: String, page: Int, pageSize: Int): PostsList

    suspend fun getAuthorProfile(authorId: String): AuthorProfile

    suspend fun getAuthorTags(authorId: String, page: Int, pageSize: Int): TagsList

    suspend fun getMutedPosters(page: Int): AuthorsList

    suspend fun getBlockedAuthors(page: Int): AuthorsList

    /**
     * Completes with Unit, so no author is handed back to the caller.
     */
    suspend fun clearCurrentAuthor()

    suspend fun getOnboardingAuthors(page: Int): AuthorsList

    /**
     * The parameter order differs from getSubscribers: paging comes first, then the query and the
     * poster type.
     */
    suspend fun getSuggestionAuthors(page: Int, pageSize: Int, query: String?, posterType: PosterType?): AuthorsList

    /**
     * Takes a page size like the other lists but completes with PostsList, not AuthorsList.
     */
    suspend fun getCurrentAuthorPosts(page: Int, pageSize: Int): PostsList

    suspend fun mutePoster(posterId: String)

    suspend fun getSubscribers(slug: String, query: String, page: Int): AuthorsList

    suspend fun unblockAuthor(authorId: String)

    suspend fun unfollowAuthor(authorId: String)

    suspend fun unmutePoster(posterId: String)

    suspend fun updateAuthor(authorId: String, authorDetails: AuthorDetails, authorGeneralInfo: AuthorGeneralInfo?): AuthorProfile

    /**
     * Completes with AuthorGeneralInfo rather than a full AuthorProfile.
     */
    suspend fun updateAuthorCover(authorId: String, media: Media?): AuthorGeneralInfo
}
