/*
 * Provides the pagination row of a list; the row only inflates its layout.
 */
package app.ui.adapter.pagination;

import com.valravel.motority.R;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

/**
 *  Класс разметки элемента пагинации списка
 */
public final class PaginationItem extends Item {

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // Nothing is bound, since the layout needs no data from the item.
        Intrinsics.checkNotNullParameter((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder, "viewHolder");
    }

    @Override
    public int getLayout() {
        return R.layout.item_pagination;
    }

}
