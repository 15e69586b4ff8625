/*
 * Declares the suspend calls Retrofit builds for the current user's profile and settings, media
 * uploads, posts, comments, handbook lookups, channels and relations between authors. Lists page
 * with a "page" and "per-page" query pair. Posts, channels, authors and logbooks are addressed by
 * a string slug, while comments and users use an Int id. Replies come in three shapes:
 * ServerResponse wraps a parsed body, Response<Unit> hands back the status without throwing on an
 * error code, and a bare Unit drops the body and throws HttpException on a non-2xx status. Many
 * actions pair a POST that sets state with a DELETE on the same path that clears it.
 */
package com.valravel.data.api

import com.valravel.data.model.requests.author.AuthorReportRequest
import com.valravel.data.model.requests.author.AuthorUpdateRequest
import com.valravel.data.model.requests.author.GeneralInfoRequest
import com.valravel.data.model.requests.author.UserCurrentRideRequest
import com.valravel.data.model.requests.author_verification.VerificationRequest
import com.valravel.data.model.requests.channels.AssignStaffRequest
import com.valravel.data.model.requests.channels.CreateChannelRequest
import com.valravel.data.model.requests.comments.CommentRequest
import com.valravel.data.model.requests.comments.CommentUpdateRequest
import com.valravel.data.model.requests.comments.ReportRequest
import com.valravel.data.model.requests.feedback.FeedbackRequest
import com.valravel.data.model.requests.hanbook.HandbookModelRequest
import com.valravel.data.model.requests.media.YoutubeUrlRequest
import com.valravel.data.model.requests.post.LinkRequest
import com.valravel.data.model.requests.post.PostRequest
import com.valravel.data.model.requests.post.RepostRequest
import com.valravel.data.model.requests.post.ScreenTimeRequest
import com.valravel.data.model.requests.profile.UserProfileRequest
import com.valravel.data.model.requests.settings.UserSettingsRequest
import com.valravel.data.model.requests.token.TokenRequest
import com.valravel.data.model.response.ServerResponse
import com.valravel.data.model.response.authors.AuthorGeneralInfoResponse
import com.valravel.data.model.response.authors.AuthorProfileResponse
import com.valravel.data.model.response.authors.AuthorResponse
import com.valravel.data.model.response.authors.AuthorsListResponse
import com.valravel.data.model.response.authors.ChannelDetailsResponse
import com.valravel.data.model.response.authors.LogbookDetailsResponse
import com.valravel.data.model.response.authors.UserDetailsResponse
import com.valravel.data.model.response.comments.CommentResponse
import com.valravel.data.model.response.common.CitiesListResponse
import com.valravel.data.model.response.handbook.HandbookCategoriesListResponse
import com.valravel.data.model.response.handbook.HandbookFeedFiltersResponse
import com.valravel.data.model.response.handbook.HandbookMakesListResponse
import com.valravel.data.model.response.handbook.HandbookModelResponse
import com.valravel.data.model.response.handbook.HandbookModelsListResponse
import com.valravel.data.model.response.handbook.HandbookVehiclePropsResponse
import com.valravel.data.model.response.interactions.InteractionsListResponse
import com.valravel.data.model.response.media.AudioResponse
import com.valravel.data.model.response.media.MediaResponse
import com.valravel.data.model.response.posts.LinkResponse
import com.valravel.data.model.response.posts.PostResponse
import com.valravel.data.model.response.posts.PostsListResponse
import com.valravel.data.model.response.settings.UserSettingsResponse
import com.valravel.data.model.response.users.CountriesListResponse
import com.valravel.data.model.response.users.UserCurrentRideResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Relative paths resolve under the base URL. The ones starting with "/api/" resolve from the host
 * root, so they ignore any path the base URL carries.
 */
interface FansApiService {

    /**
     * The current user is the "me" resource, and its settings, update and deletion calls all hang
     * off that path.
     */
    @GET("me")
    suspend fun getCurrentUserAsync(): ServerResponse<UserDetailsResponse>

    /**
     * Settings are written by POST and read by GET on the same path, and both return the stored
     * settings shape.
     */
    @POST("me/settings")
    suspend fun saveUserSettingsAsync(@Body request: UserSettingsRequest): ServerResponse<UserSettingsResponse>

    @GET("me/settings")
    suspend fun getUserSettingsAsync(): ServerResponse<UserSettingsResponse>

    /**
     * Profile changes go by POST to "me/update" rather than by PUT, and the reply carries the user
     * details as stored.
     */
    @POST("me/update")
    suspend fun userUpdateAsync(@Body request: UserProfileRequest): ServerResponse<UserDetailsResponse>

    /**
     * The page-size key is spelled "per-page" with a hyphen in every call here that sends one.
     */
    @GET("country")
    suspend fun getCountriesAsync(@Query("query") query: String,
                                  @Query("page") page: Int,
                                  @Query("per-page") perPage: Int): ServerResponse<CountriesListResponse>

    /**
     * The path id selects the country. Because this path is root-absolute, the base URL's path is
     * not prepended.
     */
    @GET("/api/cities/{id}")
    suspend fun getCitiesByCountry(@Path("id") id: Int,
                                   @Query("query") query: String,
                                   @Query("page") page: Int,
                                   @Query("per-page") perPage: Int): ServerResponse<CitiesListResponse>

    /**
     * Returns the same reply type as the country lookup, but the id is placed under a region path.
     */
    @GET("/api/region/{id}")
    suspend fun getCitiesByRegion(@Path("id") id: Int,
                                  @Query("query") query: String,
                                  @Query("page") page: Int,
                                  @Query("per-page") perPage: Int): ServerResponse<CitiesListResponse>

    /**
     * Returns the raw Response, so the caller must read the status code, since an error status
     * does not throw.
     */
    @DELETE("me")
    suspend fun deleteCurrentAccount(): Response<Unit>

    /**
     * A YouTube address is posted as JSON and comes back in the same MediaResponse shape as an
     * uploaded file.
     */
    @POST("media/link/youtube")
    suspend fun uploadYoutubeMedia(@Body request: YoutubeUrlRequest): ServerResponse<MediaResponse>

    @Multipart
    @POST("media/upload/image")
    suspend fun uploadImageAsync(@Part part: MultipartBody.Part): ServerResponse<MediaResponse>

    /**
     * The configuration string travels in the URL query, not as a second multipart part.
     */
    @Multipart
    @POST("media/upload/video")
    suspend fun uploadVideoAsync(@Part part: MultipartBody.Part,
                                 @Query("configuration") configuration: String): ServerResponse<MediaResponse>

    /**
     * Audio returns its own AudioResponse rather than the MediaResponse used for images and video.
     */
    @Multipart
    @POST("media/upload/audio")
    suspend fun uploadAudioAsync(@Part part: MultipartBody.Part): ServerResponse<AudioResponse>

    @POST("link")
    suspend fun createLinkPreview(@Body request: LinkRequest): ServerResponse<LinkResponse>

    @POST("posts")
    suspend fun createPostAsync(@Body request: PostRequest): ServerResponse<PostResponse>

    @POST("author/profile")
    suspend fun createAuthor(@Body request: AuthorUpdateRequest): ServerResponse<AuthorProfileResponse>

    /**
     * Create and update share PostRequest. The update goes by POST to the slug's "update" path,
     * not by PUT.
     */
    @POST("posts/{slug}/update")
    suspend fun updatePostAsync(@Path("slug") postSlug: String, @Body request: PostRequest): ServerResponse<PostResponse>

    @DELETE("posts/{slug}")
    suspend fun deletePostAsync(@Path("slug") postSlug: String): Response<Unit>

    /**
     * The feed type is a free string sent as "type", and count is sent under "per-page".
     */
    @GET("posts/feed")
    suspend fun getFeedPostsAsync(@Query("page") page: Int,
                                  @Query("per-page") count: Int,
                                  @Query("type") type: String): ServerResponse<PostsListResponse>

    @GET("posts/draft")
    suspend fun getDraftPostsAsync(@Query("page") page: Int, @Query("per-page") count: Int): ServerResponse<PostsListResponse>

    @GET("me/posts")
    suspend fun getCurrentAuthorPostsAsync(@Query("page") page: Int, @Query("per-page") perPage: Int):
            ServerResponse<PostsListResponse>

    @GET("me/interactions")
    suspend fun getSelfInteractionsAsync(@Query("page") page: Int, @Query("per-page") perPage: Int):
            ServerResponse<InteractionsListResponse>

    /**
     * Likes and dislikes on posts are set by POST and cleared by DELETE on the same path. All four
     * calls return only a status.
     */
    @POST("posts/{slug}/like")
    suspend fun likePostAsync(@Path("slug") postSlug: String): Response<Unit>

    @DELETE("posts/{slug}/like")
    suspend fun removeLikeAsync(@Path("slug") postSlug: String): Response<Unit>

    @POST("posts/{slug}/dislike")
    suspend fun dislikePostAsync(@Path("slug") postSlug: String): Response<Unit>

    @DELETE("posts/{slug}/dislike")
    suspend fun removeDislikeAsync(@Path("slug") postSlug: String): Response<Unit>

    @GET("me/follow/interactions")
    suspend fun getFollowingInteractionsAsync(
        @Query("page") page: Int, @Query("per-page") perPage: Int
    ): ServerResponse<InteractionsListResponse>

    /**
     * A comment is created under its post's slug, but every later call addresses it by its Int id.
     */
    @POST("posts/{slug}/comments")
    suspend fun postCommentAsync(@Path("slug") postSlug: String, @Body request: CommentRequest):
            ServerResponse<CommentResponse>

    @DELETE("comment/{id}")
    suspend fun removeCommentAsync(@Path("id") commentId: Int): Response<Unit>

    /**
     * Liking or disliking a comment returns the updated comment, while clearing either one returns
     * only a status.
     */
    @POST("comment/{id}/like")
    suspend fun likeCommentAsync(@Path("id") commentId: Int): ServerResponse<CommentResponse>

    @DELETE("comment/{id}/like")
    suspend fun removeCommentLikeAsync(@Path("id") commentId: Int): Response<Unit>

    @POST("comment/{id}/dislike")
    suspend fun dislikeCommentAsync(@Path("id") commentId: Int): ServerResponse<CommentResponse>

    @POST("comment/{id}/update")
    suspend fun updateCommentAsync(@Path("id") commentId: Int, @Body request: CommentUpdateRequest):
            ServerResponse<CommentResponse>

    @DELETE("comment/{id}/dislike")
    suspend fun removeCommentDislikeAsync(@Path("id") commentId: Int): Response<Unit>

    /**
     * The report reply is dropped, so a non-2xx status throws HttpException.
     */
    @POST("comment/{id}/report")
    suspend fun reportCommentAsync(@Path("id") commentId: Int, @Body body: ReportRequest): Unit

    /**
     * Handbook lists share paging and a free-text "query". Categories filter by "target", while
     * makes and models filter by "type".
     */
    @GET("handbook/categories")
    suspend fun getCategories(
        @Query("target") target: String,
        @Query("page") pageNumber: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String
    ): ServerResponse<HandbookCategoriesListResponse>

    @GET("handbook/vehicle-properties")
    suspend fun getHandbookVehicleProps(): ServerResponse<HandbookVehiclePropsResponse>

    @GET("/api/handbook/filters/feed")
    suspend fun getFeedFilters(): ServerResponse<HandbookFeedFiltersResponse>

    @GET("handbook/makes")
    suspend fun getMakes(
        @Query("type") type: String,
        @Query("page") pageNumber: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String
    ): ServerResponse<HandbookMakesListResponse>

    /**
     * Lists the models under a make's slug, and createHandbookModel posts a new model to this same
     * path.
     */
    @GET("handbook/makes/{slug}/models")
    suspend fun getModels(
        @Path("slug") slug: String,
        @Query("type") type: String,
        @Query("page") pageNumber: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String
    ): ServerResponse<HandbookModelsListResponse>

    @POST("handbook/makes/{slug}/models")
    suspend fun createHandbookModel(
        @Path("slug") slug: String,
        @Body request: HandbookModelRequest
    ): ServerResponse<HandbookModelResponse>

    /**
     * Filters posts by query alone, while getUserPostsByIdAsync narrows the listing to one user's
     * Int id.
     */
    @GET("user/posts")
    suspend fun getUserPostsAsync(
        @Query("query") query: String,
        @Query("per-page") perPage: Int,
        @Query("page") page: Int,
    ): ServerResponse<PostsListResponse>

    @GET("user/{id}/posts")
    suspend fun getUserPostsByIdAsync(
        @Path("id") id: Int,
        @Query("query") query: String,
        @Query("per-page") perPage: Int,
        @Query("page") page: Int,
    ): ServerResponse<PostsListResponse>

    /**
     * POST registers a device token and PUT on the same path replaces it. Both drop the reply
     * body.
     */
    @POST("notification/device")
    suspend fun sendFirebaseTokenAsync(@Body request: TokenRequest): Unit

    @PUT("notification/device")
    suspend fun updateFirebaseTokenAsync(@Body request: TokenRequest): Unit


    /**
     * Uses a root-absolute path and pages the users under the channel's staff invite path,
     * filtered by query.
     */
    @GET("/api/channel/{slug}/staff/invite")
    suspend fun getUsersForAssign(@Path("slug") channelSlug:String,@Query("page")page: Int,
                                  @Query("query") query: String,
                                  @Query("per-page") perPage: Int): ServerResponse<AuthorsListResponse>


    /**
     * Staff are added together in one JSON body and removed one at a time by user slug.
     */
    @POST("channel/{slug}/staff")
    suspend fun assignUsersAsync(@Path("slug") channelSlug:String,
                                 @Body body: AssignStaffRequest): Unit

    @DELETE("channel/{slug}/staff/{userSlug}")
    suspend fun unassignUserAsync(@Path("slug") channelSlug:String,
                                  @Path("userSlug") userSlug:String): Response<Unit>

    @DELETE("channel/{slug}/staff/leave")
    suspend fun leaveFromStaffAsync(@Path("slug") channelSlug: String): Response<Unit>

    /**
     * Staff come back as a plain list, with no paging parameters sent.
     */
    @GET("channel/{slug}/staff")
    suspend fun getChannelStaffAsync(@Path("slug") channelSlug:String,
                                     @Query("query") query: String
                  ): ServerResponse<List<AuthorResponse>>

    /**
     * Each element of types is sent as its own "type[]" pair, so an empty list adds none of them.
     */
    @GET("me/permitted-authors")
    suspend fun getPermittedAuthorsAsync(@Query("page") page: Int,
                                         @Query("per-page") perPage: Int,
                                         @Query("type[]") types: List<String>,
                                         @Query("role") role: String): ServerResponse<AuthorsListResponse>

    /**
     * The role is fixed in the path string, making this the permitted-authors call with
     * role=is_staff and no type filter.
     */
    @GET("me/permitted-authors?role=is_staff")
    suspend fun usersAssignedChannelsAsync(@Query("page") page: Int,
                                           @Query("per-page") perPage: Int): ServerResponse<AuthorsListResponse>

    @GET("me/created-channels")
    suspend fun usersCreatedChannelsAsync(@Query("page") page: Int,
                                          @Query("per-page") perPage: Int): ServerResponse<AuthorsListResponse>

    @POST("channel/{slug}/promote-to-owner/{userSlug}")
    suspend fun makeUserAdmin(@Path("slug") channelSlug:String,
                         @Path("userSlug") userSlug:String): Unit

    /**
     * Creating a channel drops the reply body, while updating one with the same request type
     * returns the channel details.
     */
    @POST("channel")
    suspend fun createChannelAsync(@Body request: CreateChannelRequest): Unit

    @POST("channel/{slug}/update")
    suspend fun updateChannelAsync(@Path("slug") channelSlug: String,
                                   @Body request: CreateChannelRequest): ServerResponse<ChannelDetailsResponse>

    @DELETE("channel/{slug}")
    suspend fun removeChannelAsync(@Path("slug") channelSlug: String): Response<Unit>

    /**
     * An author profile is created by POST to "author/profile" but updated by PUT under the
     * author's slug.
     */
    @PUT("author/{slug}/profile")
    suspend fun updateAuthor(@Path("slug") authorSlug: String,
                             @Body request: AuthorUpdateRequest): ServerResponse<AuthorProfileResponse>

    @PUT("author/{slug}/general-info")
    suspend fun updateAuthorGeneralInfo(@Path("slug") authorSlug: String,
                             @Body request: GeneralInfoRequest): ServerResponse<AuthorGeneralInfoResponse>

    /**
     * The muted and blocked lists send only "page", with no "per-page".
     */
    @GET("author/muted")
    suspend fun getMutedPosters(@Query("page") page: Int): ServerResponse<AuthorsListResponse>

    /**
     * The path placeholder is named "link" and is filled from posterId. Muting returns the author,
     * while unmuting returns only a status.
     */
    @POST("author/{link}/mute")
    suspend fun mutePoster(@Path("link") posterId: String): ServerResponse<AuthorResponse>

    @DELETE("author/{link}/mute")
    suspend fun unmutePoster(@Path("link") posterId: String):  Response<Unit>

    @POST("author/{slug}/verify")
    suspend fun verifyAuthor(@Path("slug") authorSlug: String,
                             @Body request: VerificationRequest):  Response<Unit>

    @GET("me/author")
    suspend fun getCurrentAuthorAsync(): ServerResponse<AuthorResponse>

    @GET("/api/author/onboard")
    suspend fun getOnboardingAuthors(@Query("page") page: Int): ServerResponse<AuthorsListResponse>

    /**
     * Following drops the body and throws on an error status, while unfollowing returns a Response
     * without throwing.
     */
    @POST("author/{slug}/subscription")
    suspend fun authorFollowAsync(@Path("slug") authorId: String): Unit

    @DELETE("author/{slug}/subscription")
    suspend fun authorUnfollowAsync(@Path("slug") authorId: String): Response<Unit>

    /**
     * Uses a root-absolute path, unlike the relative post report call.
     */
    @POST("/api/author/{slug}/report")
    suspend fun reportAuthor(@Path("slug") authorSlug: String, @Body request: AuthorReportRequest): Unit

    /**
     * POST stores the current ride and GET reads it back from the same path, and both return the
     * same reply type.
     */
    @POST("notification/cta")
    suspend fun sendUserCurrentRide(@Body request: UserCurrentRideRequest): ServerResponse<UserCurrentRideResponse>

    @GET("notification/cta")
    suspend fun getUserCurrentRide(): ServerResponse<UserCurrentRideResponse>

    @POST("posts/{slug}/repost")
    suspend fun repost(@Path("slug") postSlug: String, @Body body: RepostRequest): Unit

    @POST("posts/{slug}/report")
    suspend fun reportPostAsync(@Path("slug") postSlug: String, @Body body: ReportRequest): Unit

    @POST("feedback")
    suspend fun sendFeedbackAsync(@Body body: FeedbackRequest): Unit

    /**
     * A post's screen time is posted to its "read" path, and the reply is dropped.
     */
    @POST("posts/{slug}/read")
    suspend fun sendPostScreenTime(@Path("slug") postSlug: String, @Body body: ScreenTimeRequest): Unit

    @GET("me/blocklist")
    suspend fun getBlockedPosters(@Query("page") page: Int): ServerResponse<AuthorsListResponse>

    @POST("me/blocklist/{slug}")
    suspend fun blockAuthor(@Path("slug") authorId: String): Unit

    @DELETE("me/blocklist/{slug}")
    suspend fun unblockAuthor(@Path("slug") authorId: String): Response<Unit>

    /**
     * Subscriptions page by "page" and filter by "query", with no page size sent.
     */
    @GET("user/subscriptions")
    suspend fun getCurrentUserSubscriptionsAsync(
        @Query("query") query: String,
        @Query("page") page: Int
    ): ServerResponse<AuthorsListResponse>

    /**
     * A logbook is fetched and deleted by slug on the same path.
     */
    @GET("logbook/{slug}")
    suspend fun getLogbook(@Path("slug") slug: String): ServerResponse<LogbookDetailsResponse>

    @DELETE("logbook/{slug}")
    suspend fun removeLogbook(@Path("slug") slug: String):  Response<Unit>
}
