/*
 * Shows a vehicle property's label in a simple text row. The same label serves as the row's
 * identity, and full property equality decides whether to rebind.
 */
package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.VehicleProperty;
import com.valravel.motority.R;

import com.xwray.groupie.GroupieViewHolder;

public final class VehiclePropertyItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final VehicleProperty property;

    public VehiclePropertyItem(VehicleProperty property) {
        this.property = property;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Intrinsics.areEqual tolerates nulls and otherwise uses the property's own equals.
        return (other instanceof VehiclePropertyItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.property, ((VehiclePropertyItem) other).property);
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Properties with equal labels count as one row even if other fields differ. Distinct
        // properties sharing a label would therefore be merged by the list diff.
        return (other instanceof VehiclePropertyItem) && kotlin.jvm.internal.Intrinsics.areEqual(this.property.getLabel(), ((VehiclePropertyItem) other).property.getLabel());
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(ViewIds.tvName);
        textView.setText(this.property.getLabel());
    }

    @Override
    public int getLayout() {
        return R.layout.item_simple_text;
    }
}
