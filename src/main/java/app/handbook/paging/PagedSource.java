/*
 * Contract shared by handbook lists: expose the items, clear them, and report whether more pages
 * exist.
 */
package app.handbook.paging;

import java.util.List;

public interface PagedSource<T> {
    void clear();

    List<T> getItems();

    boolean hasMore();
}
