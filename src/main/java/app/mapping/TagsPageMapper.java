package app.mapping;

import com.valravel.data.model.response.tags.TagResponse;
import com.valravel.data.model.response.tags.TagsListResponse;
import com.valravel.domain.model.tags.Tag;

import java.util.ArrayList;

import app.tag.list.TagsList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TagsPageMapper {

  public static final TagsPageMapper instance = new TagsPageMapper();

  /**
   * Map from the [source] response object to a domain a [TagsList] object.
   *
   * @param source a response object
   * @return the domain representation of that object
   */
  public TagsList toTagsPage(TagsListResponse source) {
    Intrinsics.checkNotNullParameter(source, "source");
    Iterable<TagResponse> items = source.items;

    // Tags keep the response order. Empty items give an empty list.
    ArrayList<Tag> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

    for (TagResponse item : items) {
      // Only id, name and postsCount are copied; other response fields are dropped.
      Tag tag = new Tag(item.id, item.name, item.postsCount);

      tags.add(tag);
    }
    // The paging values are copied unchanged.
    return new TagsList(tags, source.currentPage, source.lastPage, source.total, source.count);
  }
}
