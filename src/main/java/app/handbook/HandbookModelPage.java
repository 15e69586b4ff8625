/*
 * Plain holder for one page of handbook models, with total count, page count, page number and page
 * size. It has no equals, hashCode or paging interface, so instances compare by identity.
 */
package app.handbook;

import com.valravel.domain.model.handbook.HandbookModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HandbookModelPage {

  public final List<HandbookModel> items;
  public final int totalCount;
  public final int totalPages;
  public final int page;
  public final int pageSize;

  public HandbookModelPage(List<HandbookModel> items, int total, int totalPages, int page, int pageSize) {
    Intrinsics.checkNotNullParameter(items, "items");
    this.items = items;
    this.totalCount = total;
    this.totalPages = totalPages;
    this.page = page;
    this.pageSize = pageSize;
  } 
}
