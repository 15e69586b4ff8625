package app.paging;

import java.util.List;

/**
 * One page of items plus the current and last page numbers.
 */
public interface PagedItems<T> {

    int getCurrentPage();

    List<T> getItems();

    int getLastPage();
}
