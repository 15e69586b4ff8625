package app.repository;

import com.valravel.domain.model.handbook.HandbookFilterType;
import com.valravel.domain.model.posts.Link;
import com.valravel.domain.model.posts.Post;

import k0.e;
import k0.i.c;

import app.comment.Comment;
import app.comment.CommentPage;
import app.handbook.HandbookFeedFilters;
import app.post.model.PostCreate;
import app.post.model.PostsList;

/**
 * Results arrive through the trailing continuation parameter; the declared Object return does not
 * carry the typed result.
 */
public interface ContentRepository {
    Object deletePost(int postId, c<? super e> continuation);

    Object publishPost(PostCreate post, c<? super Post> continuation);

    /**
     * scheduledDate is a plain long; this interface fixes neither its unit nor its epoch.
     */
    Object schedulePost(Post post, long scheduledDate, c<? super e> continuation);

    Object loadPosts(c<? super PostsList> continuation);

    /**
     * isFeatured is a boxed Boolean, so null is a third value besides true and false.
     */
    Object loadFilteredPosts(int page, Boolean isFeatured, c<? super PostsList> continuation);

    Object loadPostsByTag(String tag, int page, c<? super PostsList> continuation);

    Object loadPostsByAuthor(String authorSlug, int page, c<? super PostsList> continuation);

    Object loadPostsByHandbook(int page, HandbookFilterType handbookType, c<? super PostsList> continuation);

    Object getFeedFilters(c<? super HandbookFeedFilters> continuation);

    Object loadPostBySlug(String slug, c<? super Post> continuation);

    Object loadPostDetails(int postId, c<? super Comment> continuation);

    Object resolveLink(String url, c<? super Link> continuation);

    /**
     * The caller passes both the page to load and lastPage, so paging bounds are tracked outside
     * this interface; searchTags works the same way.
     */
    Object loadComments(int postId, int page, int lastPage, c<? super CommentPage> continuation);

    Object likePost(int postId, c<? super e> continuation);

    Object deleteLink(String url, c<? super e> continuation);

    Object saveResult(Comment comment, c<? super e> continuation);

    Object loadResult(int postId, c<? super Comment> continuation);

    Object updateProfile(String firstName, String lastName, String phone, c<? super e> continuation);

    Object deleteDraft(String slug, c<? super e> continuation);

    Object trackView(String slug, c<? super e> continuation);

    /**
     * seriesId is a boxed Integer and may be null, unlike the int ids taken elsewhere.
     */
    Object createPost(String channel, String title, Integer seriesId, String description, c<? super Comment> continuation);

    Object deleteTag(String slug, c<? super e> continuation);

    Object unfollowChannel(String slug, c<? super e> continuation);

    Object hidePost(int postId, c<? super e> continuation);

    Object searchMedia(int page, String query, c<? super Comment> continuation);

    Object deleteMedia(String query, c<? super e> continuation);

    Object searchTags(String query, int page, int lastPage, c<? super CommentPage> continuation);

    /**
     * cachePost, clearCache and getCurrentPost are the only members without a continuation; they
     * return directly.
     */
    void cachePost(Post post);

    void clearCache();

    Post getCurrentPost();

}
