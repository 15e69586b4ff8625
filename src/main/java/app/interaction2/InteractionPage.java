package app.interaction2;

import java.util.List;

import app.paging.PagedItems;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes interactions through PagedItems. getItems returns the list passed to the constructor
 * itself, not a copy.
 */
public final class InteractionPage implements PagedItems<Interaction> {

  public final int totalCount;
  public final int totalPages;
  public final List<Interaction> items;

  // page and pageSize are accepted but not kept
  public InteractionPage(List<Interaction> items, int totalCount, int totalPages, int page,
      int pageSize) {
    Intrinsics.checkNotNullParameter(items, "items");
    this.items = items;
    this.totalCount = totalCount;
    this.totalPages = totalPages;
  }

  @Override
  public int getCurrentPage() {
    return this.totalCount;
  }

  @Override
  public int getLastPage() {
    return this.totalPages;
  }

  @Override
  public List<Interaction> getItems() {
    return this.items;
  }
}
