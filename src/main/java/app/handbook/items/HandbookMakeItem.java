package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.motority.R;

import r.o.a.f;

public final class HandbookMakeItem extends r.o.a.k.b {
    public final HandbookMake make;

    public HandbookMakeItem(HandbookMake make) {
        this.make = make;
    }

    @Override
    public boolean f(r.o.a.k.b<?> other) {
        return (other instanceof HandbookMakeItem) && k0.k.b.g.a(this.make, ((HandbookMakeItem) other).make);
    }

    @Override
    public boolean g(r.o.a.k.b<?> other) {
        return (other instanceof HandbookMakeItem) && k0.k.b.g.a(this.make.slug, ((HandbookMakeItem) other).make.slug);
    }

    @Override
    public void a(f viewHolder, int position) {
        TextView textView = (TextView) viewHolder.a_5.findViewById(ViewIds.tvName);
        textView.setText(this.make.name);
    }

    @Override
    public int b() {
        return R.layout.item_simple_text;
    }
}
