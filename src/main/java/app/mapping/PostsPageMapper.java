package app.mapping;

import com.valravel.data.model.response.posts.PostResponse;
import com.valravel.data.model.response.posts.PostsListResponse;
import com.valravel.domain.model.posts.Post;

import java.util.ArrayList;

import app.mapping.post.PostResponseMapper;
import app.post.model.PostsList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Map from a [PostsListResponse] to a [PostsList].
 */
public final class PostsPageMapper {
  public final static PostsPageMapper instance = new PostsPageMapper();

  /**
   * Map from a [PostsListResponse] to a [PostsList].
   *
   * @param source a [PostsListResponse]
   * @return a [PostsList]
   */
  public PostsList toPostsPage(PostsListResponse source) {
    Intrinsics.checkNotNullParameter(source, "source");
    // Posts keep the response order. Empty items give an empty list.
    Iterable<PostResponse> items = source.items;

    ArrayList<Post> posts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

    for (PostResponse item : items) {
      posts.add(PostResponseMapper.toPost(item));
    }
    // The paging values are copied unchanged, not checked against the list size.
    return new PostsList(posts, source.getCurrentPage(), source.getLastPage(), source.total, source.count);
  }
}
