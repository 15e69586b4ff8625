/*
 * Binds a handbook category row by writing the category's name and description into their two text
 * views. It overrides no diff checks, so the base item rules decide whether rows match.
 */
package app.handbook.items;

import android.view.View;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.HandbookCategory;
import com.valravel.motority.R;

import com.xwray.groupie.GroupieViewHolder;

public final class HandbookCategoryItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final HandbookCategory category;

    public HandbookCategoryItem(HandbookCategory category) {
        this.category = category;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        TextView textView = (TextView) itemView.findViewById(ViewIds.tvName);
        textView.setText(this.category.getName());
        TextView textView2 = (TextView) itemView.findViewById(ViewIds.tvDescription);
        // Both texts are set on every bind, so a recycled row never keeps another category's
        // description.
        textView2.setText(this.category.getDescription());
    }

    @Override
    public int getLayout() {
        return R.layout.item_handbook_category;
    }
}
