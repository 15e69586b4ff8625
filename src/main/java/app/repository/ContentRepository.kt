package app.repository

import com.valravel.domain.model.handbook.HandbookFilterType
import com.valravel.domain.model.posts.Link
import com.valravel.domain.model.posts.Post

import app.comment.Comment
import app.comment.CommentPage
import app.handbook.HandbookFeedFilters
import app.post.model.PostCreate
import app.post.model.PostsList

interface ContentRepository {
    suspend fun deletePost(postId: Int)

    suspend fun publishPost(post: PostCreate): Post

    /**
     * scheduledDate is a plain Long; this interface fixes neither its unit nor its epoch.
     */
    suspend fun schedulePost(post: Post, scheduledDate: Long)

    suspend fun loadPosts(): PostsList

    /**
     * isFeatured is a boxed Boolean, so null is a third value besides true and false.
     */
    suspend fun loadFilteredPosts(page: Int, isFeatured: Boolean?): PostsList

    suspend fun loadPostsByTag(tag: String, page: Int): PostsList

    suspend fun searchPosts(query: String, page: Int): PostsList

    suspend fun loadPostsByAuthor(authorSlug: String, page: Int): PostsList

    suspend fun loadPostsByHandbook(page: Int, handbookType: HandbookFilterType?): PostsList

    suspend fun getFeedFilters(): HandbookFeedFilters

    suspend fun loadPostBySlug(slug: String): Post

    suspend fun loadPostDetails(postId: Int): Comment

    suspend fun resolveLink(url: String): Link

    /**
     * The caller passes both the page to load and lastPage, so paging bounds are tracked outside
     * this interface; searchTags works the same way.
     */
    suspend fun loadComments(postId: Int, page: Int, lastPage: Int): CommentPage

    suspend fun likePost(postId: Int)

    suspend fun deleteLink(url: String)

    suspend fun saveResult(comment: Comment)

    suspend fun loadResult(postId: Int): Comment

    suspend fun updateProfile(firstName: String, lastName: String, phone: String)

    suspend fun deleteDraft(slug: String)

    suspend fun trackView(slug: String)

    /**
     * seriesId is a boxed Int and may be null, unlike the Int ids taken elsewhere.
     */
    suspend fun createPost(channel: String, title: String, seriesId: Int?, description: String): Comment

    suspend fun deleteTag(slug: String)

    suspend fun unfollowChannel(slug: String)

    suspend fun hidePost(postId: Int)

    suspend fun searchMedia(page: Int, query: String): Comment

    suspend fun deleteMedia(query: String)

    suspend fun searchTags(query: String, page: Int, lastPage: Int): CommentPage

    /**
     * cachePost, clearCache and getCurrentPost are the only members that are not suspend
     * functions; they return directly.
     */
    fun cachePost(post: Post)

    fun clearCache()

    fun getCurrentPost(): Post?

}
