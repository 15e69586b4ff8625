/*
 * Builds an AuthorGeneralInfo from its response. The optional cover image is converted inline,
 * pinned posts go through PostResponseMapper, pinned channels go through AuthorMapper, and
 * handbook categories are built inline. Each list keeps the response order and holds one domain
 * entry per response entry, and a null cover stays null.
 */
package app.author.mapper;

import com.valravel.data.model.response.authors.AuthorGeneralInfoResponse;
import com.valravel.data.model.response.authors.AuthorResponse;
import com.valravel.data.model.response.handbook.HandbookCategoryResponse;
import com.valravel.data.model.response.media.MediaResponse;
import com.valravel.data.model.response.posts.PostResponse;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.handbook.HandbookCategory;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;
import com.valravel.domain.model.posts.Post;

import java.util.ArrayList;
import java.util.Locale;

import app.mapping.post.PostResponseMapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorInfoMapper {

  /**
   * Shared singleton with no instance fields, used by all callers.
   */
  public static final AuthorInfoMapper instance = new AuthorInfoMapper();

  /**
   * Map from the [source] response object to a domain a [AuthorGeneralInfo] object.
   *
   * @param source a response object
   * @return the domain representation of that object
   */
  public final AuthorGeneralInfo toAuthorGeneralInfo(AuthorGeneralInfoResponse source) {
    Intrinsics.checkNotNullParameter(source, "source");

    // The cover is optional; when it is missing the result carries a null cover.
    MediaResponse mediaResponse = source.cover;
    Media cover = null;

    if (mediaResponse != null) {

      int id = mediaResponse.id;
      String mimeType = mediaResponse.mimeType;
      MediaType type = null;
      String string = mediaResponse.type;

      if (string == null) {
        type = MediaType.UNKNOWN;
      } else {
        // A type that matches no MediaType constant name after Locale.US upper-casing throws; the
        // catch leaves type null, so the check below turns it into UNKNOWN.
        try {
          Locale locale = Locale.US;
          String upperCase = string.toUpperCase(locale);
          MediaType valueOf = MediaType.valueOf(upperCase);
          type = valueOf;
        } catch (IllegalArgumentException illegalArgumentException) {
        }
        if (type == null) {
          type = MediaType.UNKNOWN;
        }
      }
      String link = mediaResponse.link;
      float width = mediaResponse.width;
      float height = mediaResponse.height;
      String thumbnailBig = mediaResponse.thumbnailBig;
      String thumbnailMedium = mediaResponse.thumbnailMedium;
      String thumbnailSmall = mediaResponse.thumbnailSmall;
      Long size = mediaResponse.size;
      long j = 0;
      // A null size becomes 0.
      cover = new Media(id, mimeType, type, link, width, height, thumbnailBig, thumbnailMedium, thumbnailSmall, size != null ? size : j);
    }

    Iterable<PostResponse> pinnedPosts = source.pinnedPosts;
    // collectionSizeOrDefault presizes the list with the real size when the iterable is a
    // Collection, and with 10 otherwise; this affects only capacity, not contents.
    ArrayList<Post> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pinnedPosts, 10));
    for (PostResponse it : pinnedPosts) {
      collection.add(PostResponseMapper.toPost(it));
    }

    Iterable<AuthorResponse> pinnedChannels = source.pinnedChannels;
    ArrayList<Author> authors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pinnedChannels, 10));

    for (AuthorResponse authorResponse : pinnedChannels) {
      // Pinned channels are converted by AuthorMapper, one Author per response, in order.
      Author newContext1 = AuthorMapper.instance.toAuthor(authorResponse);
      authors.add(newContext1);
    }
    String description = source.description;

    Iterable<HandbookCategoryResponse> categories = source.categories;
    ArrayList<HandbookCategory> categoryList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
    for (HandbookCategoryResponse categoryResponse : categories) {
      String slug = categoryResponse.slug;
      String name = categoryResponse.name;
      String category = categoryResponse.description;
      // A missing category description becomes an empty string, so HandbookCategory never receives
      // null for it.
      if (category == null) {
        category = "";
      }
      String target = categoryResponse.target;
      Boolean require = categoryResponse.requireSeries;
      // A null requireSeries is treated as false.
      boolean requireNotNull = require != null ? require : false;
      HandbookCategory newContext6 = new HandbookCategory(slug, name, category, target, requireNotNull);
      categoryList.add(newContext6);
    }
    return new AuthorGeneralInfo(cover, collection, authors, description, categoryList);
  }
}
