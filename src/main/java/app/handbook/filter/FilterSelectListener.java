/*
 * Reacts to a chip selection in ExploreItem by reloading the authors and the see-all label for the
 * chosen section.
 */
package app.handbook.filter;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.ui.ids.ViewIds;

/**
 *  Класс прослушки выбора фильтра в элементе [ExploreItem]
 */
public final class FilterSelectListener implements ChipGroup.OnCheckedChangeListener {

    public final View view;
    public final ExploreItem callback;

    public FilterSelectListener(View view, ExploreItem callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        Chip chip = ((ChipGroup)this.view.findViewById(ViewIds.cgContentFilters))
                .findViewById(checkedId);

        // The chip's position in the group serves as the section index, since ExploreItem adds
        // chips in contents order; tapping the second chip loads contents entry 1.
        int index = ((ChipGroup)this.view.findViewById(ViewIds.cgContentFilters))
                .indexOfChild(chip);

        callback.loadAuthors(index);
        callback.setSeeAllLabel(this.view, index);
    }
}
