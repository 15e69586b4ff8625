/*
 * Implements ContentRepository over two API services and turns each response's data into domain
 * types through the mapper singletons. Listing and reading calls mostly use publicApiService,
 * while writes, reactions, reports, drafts and the handbook feed use apiService. Page sizes are
 * fixed per list: 25 for search, tag and author lists, 5 for suggestions and the handbook feed,
 * and one page of 100 for drafts. The like, dislike and removal-of-reaction calls check the HTTP
 * status themselves, and the other calls return mapped data or nothing. The class also holds a
 * single in-memory post that cachePost sets, getCurrentPost reads and clearCache empties.
 */
package com.valravel.data.repository

import app.mapping.LinkMapper
import app.mapping.PostsPageMapper
import app.comment.mapper.CommentMapper
import app.comment.mapper.CommentsListMapper
import app.mapping.handbook.HandbookFeedFiltersMapper
import app.mapping.post.PostResponseMapper
import app.comment.Comment
import app.comment.CommentPage
import app.handbook.HandbookFeedFilters
import app.post.model.PostCreate
import app.post.model.PostsList
import app.repository.ContentRepository
import com.valravel.data.api.FansApiService
import com.valravel.data.api.FansPublicApiService
import com.valravel.data.model.requests.comments.CommentRequest
import com.valravel.data.model.requests.comments.CommentUpdateRequest
import com.valravel.data.model.requests.comments.ReportRequest
import com.valravel.data.model.requests.post.GalleryBlockRequest
import com.valravel.data.model.requests.post.LinkRequest
import com.valravel.data.model.requests.post.PostRequest
import com.valravel.data.model.requests.post.RepostRequest
import com.valravel.data.model.requests.post.ScreenTimeRequest
import com.valravel.data.model.requests.post.TextBlockRequest
import com.valravel.data.model.requests.post.UnknownRequest
import com.valravel.domain.model.handbook.HandbookFilterType
import com.valravel.domain.model.posts.GalleryContent
import com.valravel.domain.model.posts.Link
import com.valravel.domain.model.posts.Post
import com.valravel.domain.model.posts.TextContent
import retrofit2.HttpException

/**
 * Both constructor arguments are kept as public properties, so callers holding this repository can
 * reach the services directly.
 */
class PostsDataRepository(
    api: FansApiService,
    publicApi: FansPublicApiService
) : ContentRepository {

    val apiService: FansApiService = api
    val publicApiService: FansPublicApiService = publicApi

    override suspend fun deletePost(slug: String) {
        apiService.deletePostAsync(slug)
    }

    override suspend fun updateComment(commentId: Int, text: String): Comment {
        val request = CommentUpdateRequest(text = text)
        val response = apiService.updateCommentAsync(commentId, request)
        return CommentMapper.instance.toComment(response.data)
    }

    override suspend fun reportPost(slug: String) {
        apiService.reportPostAsync(slug, ReportRequest())
    }

    override suspend fun loadPosts(): PostsList {
        // Only page 1 is requested, with 100 per page, so drafts beyond the first 100 are never
        // returned.
        val response = apiService.getDraftPostsAsync(1, 100)
        return PostsPageMapper.instance.toPostsPage(response.data)
    }

    override suspend fun searchPosts(search: String, page: Int): PostsList {
        // Search sends no tags and the text as query, and uses the same mapper as the tag and
        // author lists, so all three give the same PostsList shape.
        val response = publicApiService.getPostsAsync(page = page, tags = emptyList(), query = search, perPage = 25)
        return PostsPageMapper.instance.toPostsPage(response.data)
    }

    override suspend fun removeDislike(slug: String) {
        val response = apiService.removeDislikeAsync(slug)
        // Retrofit's isSuccessful is true only for codes 200 to 299. Any other status is raised as
        // HttpException carrying the response, so the caller can read the code instead of the call
        // failing silently.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    override suspend fun loadReplies(commentId: Int, page: Int, perPage: Int): CommentPage {
        val response = publicApiService.getCommentReplies(commentId, page, perPage)
        return CommentsListMapper.instance.toCommentsList(response.data)
    }

    override suspend fun postComment(
        slug: String,
        text: String,
        parentId: Int?,
        authorName: String
    ): Comment {
        val request = CommentRequest(text = text, parentId = parentId, authorName = authorName)
        val response = apiService.postCommentAsync(slug, request)
        return CommentMapper.instance.toComment(response.data)
    }

    override suspend fun getFeedFilters(): HandbookFeedFilters {
        val response = apiService.getFeedFilters()
        return HandbookFeedFiltersMapper.INSTANCE.toFilters(response.data)
    }

    override suspend fun loadPostsByTag(tag: String, page: Int): PostsList {
        // A tag listing is the search request with the query set to null and the single tag
        // wrapped in a list.
        val response =
            publicApiService.getPostsAsync(page = page, tags = listOf(tag), query = null, perPage = 25)
        return PostsPageMapper.instance.toPostsPage(response.data)
    }

    override suspend fun loadPostsByAuthor(authorSlug: String, page: Int): PostsList =
        PostsPageMapper.instance.toPostsPage(publicApiService.getAuthorPostsAsync(authorSlug, page, 25).data)

    override suspend fun loadFilteredPosts(page: Int, popular: Boolean?): PostsList {
        // popular is passed through as is, including null, and suggestions come 5 per page.
        val response = publicApiService.getSuggestionPostsAsync(page, popular, 5)
        return PostsPageMapper.instance.toPostsPage(response.data)
    }

    override suspend fun loadPostsByHandbook(page: Int, type: HandbookFilterType?): PostsList {
        // A null type gives an empty filter value, and the feed request still uses pages of 5.
        val filterType = type?.value
        val response = apiService.getFeedPostsAsync(page, 5, filterType ?: "")
        return PostsPageMapper.instance.toPostsPage(response.data)
    }

    override suspend fun dislikeComment(commentId: Int): Comment {
        // The comment reaction calls return the comment mapped from the response body, while the
        // calls that remove a reaction check the status and return nothing.
        val response = apiService.dislikeCommentAsync(commentId)
        return CommentMapper.instance.toComment(response.data)
    }

    override suspend fun resolveLink(url: String): Link {
        val request = LinkRequest(link = url)
        val response = apiService.createLinkPreview(request = request)
        return LinkMapper.instance.toLink(response.data)
    }

    // The post last changed on its screen, for the lists to show (see getCurrentPost)
    private var currentPost: Post? = null

    override fun cachePost(post: Post) {
        // Each call replaces the previous value, so only the latest post is held.
        currentPost = post
    }

    override suspend fun sendScreenTime(post: Post, screenTime: Long) {
        // The value goes into time, so screenTime must be in milliseconds.
        apiService.sendPostScreenTime(post.slug, ScreenTimeRequest(time = screenTime))
    }

    override suspend fun publishPost(postCreate: PostCreate): Post {
        val request = with(postCreate) {
            // Orders follow list order, so blocks [text, gallery, text] are sent as orders
            // 0, 1 and 2.
            val blocks = blocks.mapIndexed { i, block ->
                when (block) {
                    is TextContent -> TextBlockRequest(order = i, text = block.text)
                    is GalleryContent -> {
                        // A gallery whose media list is null becomes an empty id list, so the
                        // block is still sent rather than the call failing.
                        val ids = block.gallery.media?.map { it.id }.orEmpty()
                        GalleryBlockRequest(order = i, gallery = ids)
                    }

                    else -> UnknownRequest()
                }
            }

            // The request's author comes from channel and its link from linkId. Other fields keep
            // their names.
            PostRequest(
                author = channel,
                title = title,
                announce = announce,
                tags = tags,
                draft = draft,
                blocks = blocks,
                link = linkId
            )
        }

        // An existing post (with a slug) is updated; otherwise, or when the update gives no response, a new one is created.
        val updateResponse = postCreate.slug?.let {
            apiService.updatePostAsync(it, request)
        }
        if (updateResponse != null) {
            // Returning here keeps createPostAsync from being called after a successful update.
            return PostResponseMapper.toPost(updateResponse.data)
        }

        // Reached when postCreate.slug is null or updatePostAsync gave null.
        val response = apiService.createPostAsync(request)
        return PostResponseMapper.toPost(response.data)
    }

    override fun getCurrentPost(): Post? {
        // Returns null before any cachePost and after clearCache.
        return currentPost
    }

    override suspend fun deleteComment(commentId: Int) {
        apiService.removeCommentAsync(commentId)
    }

    override fun clearCache() {
        currentPost = null
    }

    override suspend fun likePost(slug: String) {
        val response = apiService.likePostAsync(slug)
        // This uses the same status check as removeDislike, so a non-2xx reply becomes
        // HttpException.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    override suspend fun loadPostBySlug(slug: String): Post {
        val response = publicApiService.getPostBySlugAsync(slug)
        return PostResponseMapper.toPost(response.data)
    }

    override suspend fun removeCommentLike(commentId: Int) {
        val response = apiService.removeCommentLikeAsync(commentId)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    override suspend fun dislikePost(slug: String) {
        val response = apiService.dislikePostAsync(slug)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    override suspend fun updateProfile(slug: String, note: String, target: String) {
        // The arguments go to RepostRequest as (target, note), the reverse of the method's
        // parameter order. Keep that order when changing either side.
        apiService.repost(slug, RepostRequest(target, note))
    }

    override suspend fun removeLike(slug: String) {
        val response = apiService.removeLikeAsync(slug)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    override suspend fun loadComments(slug: String, page: Int, perPage: Int): CommentPage {
        // Unlike the post lists, comments and replies use the caller's perPage rather than a fixed
        // size.
        val response = publicApiService.getPostCommentsAsync(slug, page, perPage)
        return CommentsListMapper.instance.toCommentsList(response.data)
    }

    override suspend fun reportComment(comment: Comment) {
        // Only the comment's id is sent, with a default ReportRequest, the same as reportPost does
        // for a slug.
        apiService.reportCommentAsync(comment.id, ReportRequest())
    }

    override suspend fun removeCommentDislike(commentId: Int) {
        // This uses the same status check as the other reaction removals, and no body is read.
        val response = apiService.removeCommentDislikeAsync(commentId)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    override suspend fun likeComment(commentId: Int): Comment {
        val response = apiService.likeCommentAsync(commentId)
        return CommentMapper.instance.toComment(response.data)
    }
}
