/*
 * Carries one page of interactions behind PagedItems and reports the current and last page numbers
 * given at construction, along with the list.
 */
package app.interaction2;

import java.util.List;

import app.paging.PagedItems;
import kotlin.jvm.internal.Intrinsics;

public final class InteractionPage implements PagedItems<Interaction> {

  private final int currentPage;
  private final int lastPage;
  public final List<Interaction> items;

  // total and pageSize are accepted but not kept
  public InteractionPage(List<Interaction> items, int currentPage, int lastPage, int total,
      int pageSize) {
    Intrinsics.checkNotNullParameter(items, "items");
    this.items = items;
    this.currentPage = currentPage;
    this.lastPage = lastPage;
  }

  @Override
  public int getCurrentPage() {
    return this.currentPage;
  }

  @Override
  public int getLastPage() {
    return this.lastPage;
  }

  @Override
  public List<Interaction> getItems() {
    return this.items;
  }
}
