package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.VehicleProperty;
import com.valravel.motority.R;

import r.o.a.f;

public final class VehiclePropertyItem extends r.o.a.k.b {
    public final VehicleProperty property;

    public VehiclePropertyItem(VehicleProperty property) {
        this.property = property;
    }

    @Override
    public boolean f(r.o.a.k.b<?> other) {
        return (other instanceof VehiclePropertyItem) && k0.k.b.g.a(this.property, ((VehiclePropertyItem) other).property);
    }

    @Override
    public boolean g(r.o.a.k.b<?> other) {
        return (other instanceof VehiclePropertyItem) && k0.k.b.g.a(this.property.label, ((VehiclePropertyItem) other).property.label);
    }

    @Override
    public void a(f viewHolder, int position) {
        TextView textView = (TextView) viewHolder.a_5.findViewById(ViewIds.tvName);
        textView.setText(this.property.label);
    }

    @Override
    public int b() {
        return R.layout.item_simple_text;
    }
}
