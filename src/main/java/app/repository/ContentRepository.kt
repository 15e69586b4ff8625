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
    suspend fun deleteComment(commentId: Int)

    suspend fun publishPost(post: PostCreate): Post

    /**
     * screenTime is the time the post was on screen, in milliseconds.
     */
    suspend fun sendScreenTime(post: Post, screenTime: Long)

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

    suspend fun dislikeComment(commentId: Int): Comment

    suspend fun resolveLink(url: String): Link

    /**
     * The caller passes both the page to load and the page size, so paging bounds are tracked outside
     * this interface; loadComments works the same way.
     */
    suspend fun loadReplies(commentId: Int, page: Int, perPage: Int): CommentPage

    suspend fun removeCommentLike(commentId: Int)

    suspend fun dislikePost(slug: String)

    suspend fun reportComment(comment: Comment)

    suspend fun likeComment(commentId: Int): Comment

    suspend fun updateProfile(firstName: String, lastName: String, phone: String)

    suspend fun removeDislike(slug: String)

    suspend fun removeLike(slug: String)

    /**
     * parentId is the comment replied to, null for a comment on the post itself.
     */
    suspend fun postComment(slug: String, text: String, parentId: Int?, authorName: String): Comment

    suspend fun deletePost(slug: String)

    suspend fun likePost(slug: String)

    suspend fun removeCommentDislike(commentId: Int)

    suspend fun updateComment(commentId: Int, text: String): Comment

    suspend fun reportPost(slug: String)

    suspend fun loadComments(slug: String, page: Int, perPage: Int): CommentPage

    /**
     * cachePost, clearCache and getCurrentPost are the only members that are not suspend
     * functions; they return directly.
     */
    fun cachePost(post: Post)

    fun clearCache()

    fun getCurrentPost(): Post?

}
