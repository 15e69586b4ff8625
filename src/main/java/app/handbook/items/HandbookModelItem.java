/*
 * Shows a handbook model by name in a simple text row. The slug identifies the row, and full model
 * equality decides whether an update needs rebinding.
 */
package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.motority.R;

import com.xwray.groupie.GroupieViewHolder;

public final class HandbookModelItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final HandbookModel model;

    public HandbookModelItem(HandbookModel model) {
        this.model = model;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Intrinsics.areEqual tolerates nulls and otherwise uses the model's own equals.
        return (other instanceof HandbookModelItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.model, ((HandbookModelItem) other).model);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Models sharing a slug count as the same row, so a renamed model with an unchanged slug
        // is rebound in place.
        return (other instanceof HandbookModelItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.model.slug, ((HandbookModelItem) other).model.slug);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(ViewIds.tvName);
        textView.setText(this.model.name);
    }

    @Override
    public int getLayout() {
        return R.layout.item_simple_text;
    }
}
