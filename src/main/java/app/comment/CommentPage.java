/*
 * Wraps one page of comments as a PagedItems. The constructor requires a non-null list and stores
 * it with the current page, last page and total. The three interface getters return those stored
 * values directly.
 */
package app.comment;

import java.util.List;

import app.paging.PagedItems;
import kotlin.jvm.internal.Intrinsics;

public final class CommentPage implements PagedItems<Comment> {

    /**
     * getItems returns this reference as is, so callers see the same list that was passed to the
     * constructor.
     */
    public final List<Comment> items;

    public final int currentPage;

    public final int lastPage;

    public final int total;

    @Override // app.paging.PagedItems
    public int getCurrentPage() {
        return this.currentPage;
    }

    @Override // app.paging.PagedItems
    public int getLastPage() {
        return this.lastPage;
    }

    @Override // app.paging.PagedItems
    public List<Comment> getItems() {
        return this.items;
    }

    public CommentPage(List<Comment> items, int currentPage, int lastPage, int total, int count) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.currentPage = currentPage;
        this.lastPage = lastPage;
        this.total = total;
    }
}
