package app.ui.adapter.pagination;

import com.valravel.motority.R;

import k0.k.b.g;

import r.o.a.f;
import r.o.a.k.b;

/**
 *  Класс разметки элемента пагинации списка
 */
public final class PaginationItem extends b {

    /**
     * Nothing in this layout depends on data, so binding fills no views.
     */
    @Override
    public void a(f viewHolder, int position) {
        g.e((r.o.a.k.a) viewHolder, "viewHolder");
    }

    @Override
    public int b() {
        return R.layout.item_pagination;
    }

}
