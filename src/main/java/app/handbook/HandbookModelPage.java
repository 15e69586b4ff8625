package app.handbook;

import com.valravel.domain.model.handbook.HandbookModel;

import java.util.List;

import k0.k.b.g;

/**
 * Does not implement PagedItems, unlike the make and interaction pages, so callers read its fields
 * directly.
 */
public final class HandbookModelPage {

  public final List<HandbookModel> items;
  public final int totalCount;
  public final int totalPages;

  // page and pageSize are accepted but not kept
  public HandbookModelPage(List<HandbookModel> items, int total, int totalPages, int page, int pageSize) {
    g.e(items, "items");
    this.items = items;
    this.totalCount = total;
    this.totalPages = totalPages;
  } 
}
