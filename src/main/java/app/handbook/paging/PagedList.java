package app.handbook.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for paged lists. loadedCount and total stay null until a page arrives and return to
 * null on clear.
 */
public abstract class PagedList<T> implements PagedSource<T> {
    public List<T> items = new ArrayList();
    public String label;
    public Integer loadedCount;
    public Integer total;

    @Override // app.handbook.paging.PagedSource
    public void clear() {
        getItems().clear();
        this.loadedCount = null;
        this.total = null;
    }

    @Override // app.handbook.paging.PagedSource
    public List<T> getItems() {
        return this.items;
    }

    @Override // app.handbook.paging.PagedSource
    public boolean hasMore() {
        Number number = this.loadedCount;
        return number != null && number.intValue() > getTotal();
    }

    /**
     * A missing total counts as 0.
     */
    public int getTotal() {
        Integer num = this.total;
        return num != null ? num.intValue() : 0;
    }
}
