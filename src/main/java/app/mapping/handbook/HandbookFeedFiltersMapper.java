/*
 * Converts a handbook feed-filters response into the domain HandbookFeedFilters, with one pass
 * over its filter types and one over its optional categories. Missing flags and category
 * descriptions get defaults (false and an empty string), so the domain filter types and categories
 * receive no null for them.
 */
package app.mapping.handbook;

import com.valravel.data.model.response.handbook.HandbookCategoryResponse;
import com.valravel.data.model.response.handbook.HandbookFeedFiltersResponse;
import com.valravel.data.model.response.handbook.HandbookFilterTypeResponse;
import com.valravel.domain.model.handbook.HandbookCategory;
import com.valravel.domain.model.handbook.HandbookFilterType;

import java.util.ArrayList;

import app.handbook.HandbookFeedFilters;
import kotlin.collections.CollectionsKt;

public final class HandbookFeedFiltersMapper {
    /**
     * Shared instance; the mapper has no fields, so each call depends only on its argument.
     */
    public static final HandbookFeedFiltersMapper INSTANCE = new HandbookFeedFiltersMapper();

    public final HandbookFeedFilters toFilters(HandbookFeedFiltersResponse source) {
        // types is iterated without a null check, so the response must carry a filter-type list;
        // an empty list yields no filter types.
        Iterable<HandbookFilterTypeResponse> types = source.types;
        // collectionSizeOrDefault gives the exact size when types is a Collection and a capacity
        // of 10 for other iterables; it only affects preallocation.
        ArrayList<HandbookFilterType> filterTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10));

        for (HandbookFilterTypeResponse it : types) {
            // A missing default flag counts as false, so such an item maps to a non-default filter
            // type.
            Boolean isDefault = it.getDefault();
            filterTypes.add(new HandbookFilterType(it.label, it.value,
                    isDefault != null ? isDefault : false));
        }

        Iterable<HandbookCategoryResponse> categories = source.categories;
        // Stays null when the response has no categories, so callers get null rather than an empty
        // list and must tell the two apart.
        ArrayList<HandbookCategory> mappedCategories = null;
        if(categories != null) {
            ArrayList<HandbookCategory> categoriesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (HandbookCategoryResponse it : categories) {
                String description = it.description;
                Boolean requireSeries = it.requireSeries;
                // slug, name and target pass through unchanged; only description and requireSeries
                // are defaulted.
                HandbookCategory item = new HandbookCategory(it.slug, it.name,
                        description == null ? "" : description, it.target,
                        requireSeries != null ? requireSeries : false);
                categoriesList.add(item);
            }
            mappedCategories = categoriesList;
        }

        return new HandbookFeedFilters(filterTypes, mappedCategories);
    }
}
