package app.ui.adapter.pagination;

import com.valravel.motority.R;

import k0.k.b.g;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

/**
 *  Класс разметки элемента пагинации списка
 */
public final class PaginationItem extends Item {

    /**
     * Nothing in this layout depends on data, so binding fills no views.
     */
    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        g.e((com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder, "viewHolder");
    }

    @Override
    public int getLayout() {
        return R.layout.item_pagination;
    }

}
