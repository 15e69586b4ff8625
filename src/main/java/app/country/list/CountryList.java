/*
 * Holds one page of countries with its current and last page numbers, exposing them through the
 * PagedItems getters; it overrides no equals or hashCode, so two instances are equal only when
 * they are the same object.
 */
package app.country.list;

import com.valravel.domain.model.users.Country;

import java.util.List;

import app.paging.PagedItems;
import kotlin.jvm.internal.Intrinsics;

public final class CountryList implements PagedItems<Country> {

    public final List<Country> items;
    public final int currentPage;
    public final int lastPage;

    // total and count are accepted but not stored
    public CountryList(List<Country> items, int currentPage, int lastPage, int total, int count) {
        // Throws when items is null, so the final items field, and thus getItems, is never null on
        // a constructed instance.
        Intrinsics.checkNotNullParameter(items, "items");

        this.items = items;
        this.currentPage = currentPage;
        this.lastPage = lastPage;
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
    public List<Country> getItems() {
        return items;
    }
}
