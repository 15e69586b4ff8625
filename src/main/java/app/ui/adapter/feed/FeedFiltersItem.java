/*
 * Renders a row of filter chips, one per entry in filters.types, with the chip for the selected
 * filter checked. On each bind the chips are rebuilt and a FilterChangeListener is attached last.
 * That listener writes the newly chosen type back into selected and then calls onFilterSelected.
 * Because the same item stays in the adapter across selections, later binds and diff checks see
 * the mutable selected field.
 */
package app.ui.adapter.feed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valravel.domain.model.handbook.HandbookFilterType;
import com.valravel.motority.R;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import app.handbook.HandbookFeedFilters;
import app.ui.ids.ViewIds;

/**
 *  Класс разметки элемента списка, с фильтрами контента
 *
 *  @property filters модель фильтров экрана, обертка над списком фильтров [HandbookFilterType]
 *  @property selected фильтр, который был выбран пользователем
 *  @property onFilterSelected коллбэк. вызывается при выборе очередного фильтра
 */
public final class FeedFiltersItem extends Item {

    public final HandbookFeedFilters filters;
    /**
     * Mutable and may be null. Equality with each type decides which chip is checked, so with null
     * every chip is left unchecked.
     */
    public HandbookFilterType selected;
    public final Function1<HandbookFilterType, Unit> onFilterSelected;

    public FeedFiltersItem(HandbookFeedFilters filters, HandbookFilterType selected, Function1<? super HandbookFilterType, Unit> selectedCallback) {
        super();

        Intrinsics.checkNotNullParameter((Object)filters, "filters");
        Intrinsics.checkNotNullParameter(selectedCallback, "selectedCallback");

        this.filters = filters;
        this.selected = selected;
        this.onFilterSelected = (Function1<HandbookFilterType, Unit>) selectedCallback;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");

        View view = holder.itemView;

        // The previous bind's listener goes first, so rebuilding the chips calls no item back.
        ((ChipGroup)view.findViewById(ViewIds.filterSwitcher)).setOnCheckedChangeListener(null);
        ((ChipGroup)view.findViewById(ViewIds.filterSwitcher))
                .removeAllViews();

        // Chips are created and added in the iteration order of filters.types.
        Iterable filterTypes = this.filters.types;

        Iterator iterator = filterTypes.iterator();

        while (iterator.hasNext()) {
            Object singleElement = iterator.next();

            HandbookFilterType type = (HandbookFilterType)singleElement;

            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String label = type.getLabel();

            Chip chip = new Chip(context, null, R.attr.CustomChipChoiceStyle);
            chip.setText(label);
            // The tag holds the filter's value, which FilterChangeListener matches against
            // filters.types to find the chosen type.
            chip.setTag(type.getValue());
            ((ChipGroup)view.findViewById(ViewIds.filterSwitcher)).addView((View)chip);

            boolean isChecked = Intrinsics.areEqual(this.selected, type);
            // Checked after addView, so the chip is already in the group when its state is set.
            chip.setChecked(isChecked);
        }

        ChipGroup chipGroup = view.findViewById(ViewIds.filterSwitcher);
        Intrinsics.checkNotNullExpressionValue(chipGroup, "filterSwitcher");
        app.util.ViewUtils.setVisible(chipGroup, false, 0, 3);

        ((ChipGroup)view.findViewById(ViewIds.filterSwitcher))
                .setOnCheckedChangeListener(new FilterChangeListener(view, this));
    }

    @Override
    public int getLayout() {
        return R.layout.item_feed_filters;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        if (other instanceof FeedFiltersItem) {
            FeedFiltersItem feedFiltersItem = (FeedFiltersItem)other;
            // The selected type and the filter model must both match for the content to count as
            // unchanged, so a new selection redraws the row.
            return Intrinsics.areEqual(this.selected, feedFiltersItem.selected) && Intrinsics.areEqual(this.filters, feedFiltersItem.filters);
        } else {
            return false;
        }
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Any two FeedFiltersItem instances count as the same row, so a new one replaces the old
        // in place and only the content check above decides on a redraw.
        return other instanceof FeedFiltersItem;
    }
}
