/*
 * Shows a vehicle type as a fixed English label in a simple text row, choosing the label from the
 * enum's ordinal. It overrides no diff checks, so the base item rules apply.
 */
package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.VehicleType;
import com.valravel.motority.R;

import kotlin.NoWhenBranchMatchedException;

import com.xwray.groupie.GroupieViewHolder;

public final class VehicleTypeItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final VehicleType vehicleType;

    public VehicleTypeItem(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        String typeName;
        TextView textView = (TextView) viewHolder.itemView.findViewById(ViewIds.tvName);
        // Ordinal 0 is NONE, which has no label.
        switch (this.vehicleType.ordinal()) {
            case 0:
                // Binding a NONE item throws rather than showing an empty row, so NONE must be
                // kept out of the list before items are built.
                throw new IllegalArgumentException("vehicleType cannot be NONE");
            case 1:
                typeName = "Car";
                break;
            case 2:
                typeName = "Motorcycle";
                break;
            case 3:
                typeName = "Truck or Pickup";
                break;
            // Any ordinal above 3 throws, so a newly added type fails at bind time until it gets a
            // label here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(typeName);
    }

    @Override
    public int getLayout() {
        return R.layout.item_simple_text;
    }
}
