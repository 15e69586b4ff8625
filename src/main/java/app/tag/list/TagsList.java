/*
 * Holds one page of tags with its current and last page numbers plus total and count values, all
 * in final fields. The PagedItems getters hand out the items and page numbers, and equals,
 * hashCode and toString use all five fields. Equal tag lists with equal numbers therefore give
 * equal pages with equal hashes.
 */
package app.tag.list;

import com.valravel.domain.model.tags.Tag;

import java.util.List;

import app.paging.PagedItems;
import kotlin.jvm.internal.Intrinsics;

/**
 * List of tags with pagination parameters.
 */
public final class TagsList implements PagedItems<Tag> {

    public final List<Tag> items;

    public final int currentPage;

    public final int lastPage;

    public final int total;

    public final int count;

    public TagsList(List<Tag> items, int currentPage, int lastPage, int total, int count) {
        // Throws when items is null, so the final items field is never null afterwards.
        Intrinsics.checkNotNullParameter(items, "items");

        this.items = items;
        this.currentPage = currentPage;
        this.lastPage = lastPage;
        this.total = total;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagsList)) {
            return false;
        }
        TagsList other = (TagsList) o;
        // The tag lists compare element by element in order, then the four numbers must each match
        // exactly.
        return Intrinsics.areEqual(items, other.items) && currentPage == other.currentPage && lastPage == other.lastPage
                && total == other.total && count == other.count;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 between fields so order matters; currentPage 1 and lastPage 2 hash
        // differently from currentPage 2 and lastPage 1 when the other fields are 0, giving 31713
        // versus 61473.
        int result = items != null ? items.hashCode() : 0;
        result = result * 31 + currentPage;
        result = result * 31 + lastPage;
        result = result * 31 + total;
        return result * 31 + count;
    }

    @Override
    public String toString() {
        return "TagsList(items=" + items + ", currentPage=" + currentPage + ", lastPage=" + lastPage
                + ", total=" + total + ", count=" + count + ")";
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getLastPage() {
        return lastPage;
    }

    @Override
    public List<Tag> getItems() {
        return items;
    }
}
