/*
 * Wraps one page of handbook makes behind the PagedItems interface, exposing the item list and two
 * counts taken from the constructor. It overrides neither equals nor hashCode, so instances
 * compare by identity.
 */
package app.handbook;

import com.valravel.domain.model.handbook.HandbookMake;

import java.util.List;

import app.paging.PagedItems;
import kotlin.jvm.internal.Intrinsics;

public final class HandbookMakePage implements PagedItems<HandbookMake> {

  public final int totalCount;
  public final int totalPages;
  public final List<HandbookMake> items;

  // page and size are accepted but not kept
  public HandbookMakePage(List<HandbookMake> items, int total, int totalPages, int page, int size) {
    Intrinsics.checkNotNullParameter(items, "items");
    this.items = items;
    this.totalCount = total;
    this.totalPages = totalPages;
  }

  @Override
  public int getCurrentPage() {
    return this.totalCount;
  }

  @Override
  public int getLastPage() {
    // Reports the totalPages constructor argument unchanged.
    return this.totalPages;
  }

  @Override
  public List<HandbookMake> getItems() {
    return this.items;
  } 
}
