/*
 * Carries one page of media items with its current and last page numbers and two further counts,
 * total and count, all in final fields. The PagedItems getters expose the items and page numbers,
 * while equals, hashCode and toString use all five fields. Two pages with equal lists and equal
 * numbers therefore compare equal and hash alike.
 */
package app.media.list;

import com.valravel.domain.model.media.Media;

import java.util.List;

import app.paging.PagedItems;
import kotlin.jvm.internal.Intrinsics;

/**
 * List of [Media]s with pagination parameters.
 */
public final class MediaList implements PagedItems<Media> {

    public final List<Media> items;

    public final int currentPage;

    public final int lastPage;

    public final int total;

    public final int count;

    public MediaList(List<Media> items, int currentPage, int lastPage, int total, int count) {
        // Throws when items is null, before any field is assigned.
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
        if (!(o instanceof MediaList)) {
            return false;
        }
        MediaList other = (MediaList) o;
        // List equality is element by element in order, so two distinct list objects holding equal
        // media in the same order still make the pages equal.
        return Intrinsics.areEqual(items, other.items) && currentPage == other.currentPage && lastPage == other.lastPage
                && total == other.total && count == other.count;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; for example an items hash of
        // 0, currentPage 1, lastPage 2, total 0 and count 0 gives ((1*31+2)*31+0)*31+0 = 31713,
        // and int overflow just wraps.
        int result = items != null ? items.hashCode() : 0;
        result = result * 31 + currentPage;
        result = result * 31 + lastPage;
        result = result * 31 + total;
        return result * 31 + count;
    }

    @Override
    public String toString() {
        return "MediaList(items=" + items + ", currentPage=" + currentPage + ", lastPage=" + lastPage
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
    public List<Media> getItems() {
        return items;
    }
}
