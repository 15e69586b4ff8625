/*
 * Wraps one page of cities as a PagedItems. The interface getters expose the item list with its
 * current and last page numbers, and the page also carries total and count. The constructor
 * requires a non-null list and stores the four numbers as given, with no range checks between
 * them.
 */
package app.city;

import com.valravel.domain.model.common.City;

import java.util.List;

import app.paging.PagedItems;
import kotlin.jvm.internal.Intrinsics;

public final class CitiesPage implements PagedItems<City> {

    public final List<City> items;

    public final int count;

    public final int currentPage;

    public final int lastPage;

    public final int total;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CitiesPage) {
                CitiesPage citiesPage = (CitiesPage) obj;
                // The list is compared by its own equals, so two pages with equal cities in the
                // same order match even when they hold different list objects.
                if (Intrinsics.areEqual(this.items, citiesPage.items) && this.currentPage == citiesPage.currentPage && this.lastPage == citiesPage.lastPage && this.total == citiesPage.total && this.count == citiesPage.count) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<City> items = this.items;
        // Example: an empty list (hash 1), currentPage 2, lastPage 5, total 100 and count 20 give
        // ((((1*31+2)*31+5)*31+100)*31)+20 = 991028.
        return ((((((((items != null ? items.hashCode() : 0) * 31) + this.currentPage) * 31) + this.lastPage) * 31) + this.total) * 31) + this.count;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CitiesList(items=");
        sb.append(this.items);
        sb.append(", currentPage=");
        sb.append(this.currentPage);
        sb.append(", lastPage=");
        sb.append(this.lastPage);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The parameter order differs from the field declaration order, with count last, so callers
     * must pass the numbers in this order.
     */
    public CitiesPage(List<City> items, int currentPage, int lastPage, int total, int count) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.currentPage = currentPage;
        this.lastPage = lastPage;
        this.total = total;
        this.count = count;
    }

    @Override // app.paging.PagedItems
    public int getCurrentPage() {
        return this.currentPage;
    }

    @Override // app.paging.PagedItems
    public int getLastPage() {
        return this.lastPage;
    }

    @Override // app.paging.PagedItems
    public List<City> getItems() {
        return this.items;
    }
}
