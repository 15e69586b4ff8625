package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.VehicleType;
import com.valravel.motority.R;

import kotlin.NoWhenBranchMatchedException;

import r.o.a.f;

public final class VehicleTypeItem extends r.o.a.k.b {
    public final VehicleType vehicleType;

    public VehicleTypeItem(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
    }

    @Override
    public void a(f viewHolder, int position) {
        String typeName;
        TextView textView = (TextView) viewHolder.a_5.findViewById(ViewIds.tvName);
        // Ordinal 0 is NONE, which has no label.
        switch (this.vehicleType.ordinal()) {
            case 0:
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
            // Any enum constant added after ordinal 3 fails here until a label is given.
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(typeName);
    }

    @Override
    public int b() {
        return R.layout.item_simple_text;
    }
}
