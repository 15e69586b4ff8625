/*
 * Retrofit interface for the app's public endpoints, where each suspending call becomes one HTTP
 * request and all but the feedback post are GETs returning a ServerResponse around the parsed
 * body. Arguments fill either path slugs or query parameters. Listings share page and per-page
 * parameters, so callers page by raising page while holding per-page fixed. A nullable query
 * argument that is null is left out of the URL entirely, so search and type filters are optional
 * wherever their type allows null.
 */
package com.valravel.data.api

import com.valravel.data.model.requests.feedback.FeedbackRequest
import com.valravel.data.model.response.ServerResponse
import com.valravel.data.model.response.authors.AuthorGeneralInfoResponse
import com.valravel.data.model.response.authors.AuthorProfileResponse
import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.authors.AuthorsListResponse
import com.valravel.data.model.response.authors.ChannelDetailsResponse
import com.valravel.data.model.response.authors.UserDetailsResponse
import com.valravel.data.model.response.channels.SeriesResponse
import com.valravel.data.model.response.comments.CommentsListResponse
import com.valravel.data.model.response.explore.ExploreContentResponse
import com.valravel.data.model.response.handbook.HandbookFeedFiltersResponse
import com.valravel.data.model.response.media.MediaListResponse
import com.valravel.data.model.response.posts.PostResponse
import com.valravel.data.model.response.posts.PostsListResponse
import com.valravel.data.model.response.settings.AppSettingsResponse
import com.valravel.data.model.response.tags.TagsListResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them under the path of the base URL this
 * interface is built with rather than at the host root.
 */
interface FansPublicApiService {

    /**
     * A null type sends a bare request with no type parameter.
     */
    @GET("author/explore/blocks")
    suspend fun getExploreBlocks(
        @Query("type") type: String?
    ): ServerResponse<ExploreContentResponse>

    @GET("author/explore/filters")
    suspend fun getExploreFilters(): ServerResponse<HandbookFeedFiltersResponse>

    /**
     * Type and search-type are non-null and always sent, while query is optional; page 2, perPage
     * 20 and a null query give page=2, per-page=20, type and search-type, with no query parameter.
     */
    @GET("author/explore/list")
    suspend fun getExploreAuthorsAsync(
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("type") type: String,
        @Query("search-type") searchType: String,
        @Query("query") queryString: String?,
    ): ServerResponse<AuthorsListResponse>

    @GET("settings")
    suspend fun getAppSettings(): ServerResponse<AppSettingsResponse>

    @GET("series")
    suspend fun getSeries(): ServerResponse<List<SeriesResponse>>

    /**
     * The tags list adds one tags[] parameter per element, and an empty list adds none; query may
     * be null to skip text search.
     */
    @GET("posts")
    suspend fun getPostsAsync(
        @Query("page") page: Int,
        @Query("tags[]") tags: List<String>,
        @Query("query") query: String?,
        @Query("per-page") perPage: Int
    ): ServerResponse<PostsListResponse>

    @GET("posts/explore/list")
    suspend fun getExplorePostsAsync(
        @Query("page") page: Int,
        @Query("type") type: String?,
        @Query("per-page") perPage: Int,
    ): ServerResponse<PostsListResponse>

    /**
     * Retrofit URL-encodes the slug by default, so a slash inside it stays within this one path
     * segment instead of adding another.
     */
    @GET("posts/{slug}")
    suspend fun getPostBySlugAsync(
        @Path("slug") slug: String
    ): ServerResponse<PostResponse>

    /**
     * A null videoContent omits the flag, while true or false is sent as its text form.
     */
    @GET("posts/suggestions")
    suspend fun getSuggestionPostsAsync(
        @Query("page") page: Int,
        @Query("videoContent") videoContent: Boolean?,
        @Query("per-page") perPage: Int
    ): ServerResponse<PostsListResponse>

    @GET("posts/{slug}/comments")
    suspend fun getPostCommentsAsync(
        @Path("slug") slug: String,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): ServerResponse<CommentsListResponse>

    /**
     * Replies are addressed by numeric comment id rather than slug and are paged like top-level
     * comments.
     */
    @GET("comments/{id}/replies")
    suspend fun getCommentReplies(
        @Path("id") commentId: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): ServerResponse<CommentsListResponse>

    /**
     * The body is serialized by the converter configured on Retrofit; with no declared result,
     * callers only see completion or a thrown exception for a failed request.
     */
    @POST("feedback")
    suspend fun sendFeedbackAsync(@Body feedback: FeedbackRequest)

    @GET("author")
    suspend fun getAuthors(
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): ServerResponse<AuthorsListResponse>

    @GET("author/{slug}")
    suspend fun getAuthorAsync(
        @Path("slug") slug: String
    ): ServerResponse<AuthorResponse>

    @GET("author/suggestions")
    suspend fun getSuggestionAuthors(
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("type") type: String
    ): ServerResponse<AuthorsListResponse>

    /**
     * Only the image media listing of an author is requested here.
     */
    @GET("author/{slug}/media/image")
    suspend fun getAuthorMedia(
        @Path("slug") slug: String,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): ServerResponse<MediaListResponse>

    @GET("author/{slug}/posts")
    suspend fun getAuthorPostsAsync(
        @Path("slug") slug: String,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): ServerResponse<PostsListResponse>

    @GET("author/{slug}/profile")
    suspend fun getAuthorProfile(
        @Path("slug") slug: String
    ): ServerResponse<AuthorProfileResponse>

    /**
     * Same slug as the profile call, but this reads the general-info resource and maps it to its
     * own response type.
     */
    @GET("author/{slug}/general-info")
    suspend fun getAutorGeneralInfo(
        @Path("slug") slug: String
    ): ServerResponse<AuthorGeneralInfoResponse>

    @GET("author/{slug}/tags")
    suspend fun getAuthorTags(
        @Path("slug") slug: String,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): ServerResponse<TagsListResponse>

    @GET("channel/{slug}")
    suspend fun getChannelInfoAsync(
        @Path("slug") slug: String
    ): ServerResponse<ChannelDetailsResponse>

    @GET("tag")
    suspend fun getTagsAsync(
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): ServerResponse<TagsListResponse>

    @GET("tag/suggestions")
    suspend fun getSuggestionTagsAsync(
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): ServerResponse<TagsListResponse>

    @GET("user/{slug}")
    suspend fun getUserDetailsAsync(
        @Path("slug") slug: String
    ): ServerResponse<UserDetailsResponse>

    /**
     * No per-page parameter is sent here, so page size is whatever the server uses by default.
     */
    @GET("author/{slug}/subscribers")
    suspend fun getSubscribersAsync(
        @Path("slug") slug: String,
        @Query("query") query: String?,
        @Query("page") page: Int,
    ): ServerResponse<AuthorsListResponse>

    /**
     * Mirrors the subscribers call but under the user path; the page size is again left to the
     * server.
     */
    @GET("user/{slug}/subscriptions")
    suspend fun getSubscriptionsAsync(
        @Path("slug") slug: String,
        @Query("query") query: String?,
        @Query("page") page: Int,
    ): ServerResponse<AuthorsListResponse>

    /**
     * Query is non-null and always sent, even when empty, unlike the nullable query of the other
     * listings.
     */
    @GET("user/{slug}/authors")
    suspend fun getUserAuthors(
        @Path("slug") slug: String,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String
    ): ServerResponse<AuthorsListResponse>

}
