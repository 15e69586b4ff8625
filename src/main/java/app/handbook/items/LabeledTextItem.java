/*
 * Shows a handbook generation's name in a simple text row. The generation's id identifies the row,
 * and full equality decides whether it must be rebound.
 */
package app.handbook.items;

import android.widget.TextView;

import app.handbook.HandbookGeneration;
import app.ui.ids.ViewIds;

import com.valravel.motority.R;

import com.xwray.groupie.GroupieViewHolder;

public final class LabeledTextItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final HandbookGeneration model;

    public LabeledTextItem(HandbookGeneration model) {
        this.model = model;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Intrinsics.areEqual tolerates nulls and otherwise uses the generation's own equals.
        return (other instanceof LabeledTextItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.model, ((LabeledTextItem) other).model);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Identity rests only on id, so two generations with equal ids and different names count
        // as one changed row.
        return (other instanceof LabeledTextItem) && this.model.id == ((LabeledTextItem) other).model.id;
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
