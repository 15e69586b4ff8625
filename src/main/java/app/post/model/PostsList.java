/*
 * Holds one page of posts with its current and last page numbers plus total and count values, all
 * in final fields. The PagedItems getters expose the items and page numbers. equals, hashCode and
 * toString are built from all five fields, so the value, not the instance, decides equality.
 */
package app.post.model;

import com.valravel.domain.model.posts.Post;

import java.util.List;

import app.paging.PagedItems;
import kotlin.jvm.internal.Intrinsics;

/**
 * List of posts with pagination parameters
 */
public final class PostsList implements PagedItems<Post> {

    public final List<Post> items;

    public final int currentPage;

    public final int lastPage;

    public final int total;

    public final int count;

    public PostsList(List<Post> items, int currentPage, int lastPage, int total, int count) {
        // Throws when items is null, so every constructed page carries a non-null list.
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
        if (!(o instanceof PostsList)) {
            return false;
        }
        PostsList other = (PostsList) o;
        // Pages are equal when their post lists hold equal elements in the same order and all four
        // numbers match.
        return Intrinsics.areEqual(items, other.items) && currentPage == other.currentPage && lastPage == other.lastPage
                && total == other.total && count == other.count;
    }

    @Override
    public int hashCode() {
        // Combines fields in order with multiplier 31; an items hash of 5 with all numbers 0 gives
        // 5*31^4 = 4617605, and larger values simply wrap on overflow.
        int result = items != null ? items.hashCode() : 0;
        result = result * 31 + currentPage;
        result = result * 31 + lastPage;
        result = result * 31 + total;
        return result * 31 + count;
    }

    @Override
    public String toString() {
        return "PostsList(items=" + items + ", currentPage=" + currentPage + ", lastPage=" + lastPage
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
    public List<Post> getItems() {
        return items;
    }
}
