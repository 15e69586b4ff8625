package app.handbook.items;

import android.view.View;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.HandbookCategory;
import com.valravel.motority.R;

import r.o.a.f;

/**
 * Category row; only name and description are bound, and no equality checks are overridden.
 */
public final class HandbookCategoryItem extends r.o.a.k.b {
    public final HandbookCategory category;

    public HandbookCategoryItem(HandbookCategory category) {
        this.category = category;
    }

    @Override
    public void a(f viewHolder, int position) {
        View itemView = viewHolder.a_5;
        TextView textView = (TextView) itemView.findViewById(ViewIds.tvName);
        textView.setText(this.category.name);
        TextView textView2 = (TextView) itemView.findViewById(ViewIds.tvDescription);
        textView2.setText(this.category.description);
    }

    @Override
    public int b() {
        return R.layout.item_handbook_category;
    }
}
