/*
 * Shows a handbook make by name in a simple text row, with diff checks tuned for list updates. The
 * slug identifies the row, and full make equality decides whether it needs rebinding.
 */
package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.motority.R;

import com.xwray.groupie.GroupieViewHolder;

public final class HandbookMakeItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final HandbookMake make;

    public HandbookMakeItem(HandbookMake make) {
        this.make = make;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Intrinsics.areEqual tolerates nulls and otherwise falls back to the make's own equals.
        return (other instanceof HandbookMakeItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.make, ((HandbookMakeItem) other).make);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Makes with equal slugs count as one row even if other fields differ. hasSameContentAs
        // then decides whether the row is redrawn.
        return (other instanceof HandbookMakeItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.make.slug, ((HandbookMakeItem) other).make.slug);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(ViewIds.tvName);
        textView.setText(this.make.name);
    }

    @Override
    public int getLayout() {
        return R.layout.item_simple_text;
    }
}
