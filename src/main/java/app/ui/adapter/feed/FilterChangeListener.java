/*
 * Turns a chip selection in FeedFiltersItem into a filter type. It reads the checked chip's string
 * tag and finds the first type in filters.types with that value. It stores that type in the
 * owner's selected field and passes it to onFilterSelected.
 */
package app.ui.adapter.feed;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valravel.domain.model.handbook.HandbookFilterType;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.ViewIds;

/**
 *  Класс прослушки нажатий на фильтры контента в элементе [FeedFiltersItem]
 */
public final class FilterChangeListener implements ChipGroup.OnCheckedChangeListener {

    public final View view;
    public final FeedFiltersItem owner;

    public FilterChangeListener(View view, FeedFiltersItem owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        View findChipById = ((ChipGroup) this.view.findViewById(ViewIds.filterSwitcher)).findViewById(checkedId);
        // Stops with an exception if no chip in the group has checkedId.
        Intrinsics.checkNotNullExpressionValue(findChipById, "filterSwitcher.findViewById<Chip>(checkedId)");

        Object tag = ((Chip) findChipById).getTag();

        // A tag that is not a String becomes null, which then matches only a type whose value is
        // null.
        if (!(tag instanceof String)) {
            tag = null;
        }
        String s = (String)tag;

        FeedFiltersItem feedFiltersItem = this.owner;

        Iterable iterable = feedFiltersItem.filters.types;
        Iterator iterator = iterable.iterator();
        HandbookFilterType found = null;

        while (iterator.hasNext()) {
            Object singleElement = iterator.next();
            HandbookFilterType descriptionModal = (HandbookFilterType)singleElement;

            if (Intrinsics.areEqual(descriptionModal.getValue(), s)) {
                found = descriptionModal;
                break;
            }
        }

        // With no match, selected becomes null and the callback receives null. For example, tag
        // "rating" with types valued "all" and "rating" yields the second type.
        feedFiltersItem.selected = found;
        this.owner.onFilterSelected.invoke((this.owner.selected));
    }
}
