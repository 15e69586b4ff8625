/*
 * Unpaged source of handbook generations backed by a plain mutable list.
 */
package app.handbook.lists;

import java.util.ArrayList;
import java.util.List;

import app.handbook.HandbookGeneration;
import app.handbook.paging.PagedSource;

public final class PostList implements PagedSource<HandbookGeneration> {
    public List<HandbookGeneration> items = new ArrayList();

    @Override // app.handbook.paging.PagedSource
    public void clear() {
        this.items.clear();
    }

    @Override // app.handbook.paging.PagedSource
    public List<HandbookGeneration> getItems() {
        return this.items;
    }

    @Override // app.handbook.paging.PagedSource
    public boolean hasMore() {
        // Always false, because the whole list is held at once; clear only empties it and resets
        // no paging data.
        return false;
    }
}
