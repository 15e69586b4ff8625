package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.handbook.HandbookModel;
import com.valravel.motority.R;

import r.o.a.f;

public final class HandbookModelItem extends r.o.a.k.b {
    public final HandbookModel model;

    public HandbookModelItem(HandbookModel model) {
        this.model = model;
    }

    @Override
    public boolean f(r.o.a.k.b<?> other) {
        return (other instanceof HandbookModelItem) && k0.k.b.g.a(this.model, ((HandbookModelItem) other).model);
    }

    @Override
    public boolean g(r.o.a.k.b<?> other) {
        return (other instanceof HandbookModelItem) && k0.k.b.g.a(this.model.slug, ((HandbookModelItem) other).model.slug);
    }

    @Override
    public void a(f viewHolder, int position) {
        TextView textView = (TextView) viewHolder.a_5.findViewById(ViewIds.tvName);
        textView.setText(this.model.name);
    }

    @Override
    public int b() {
        return R.layout.item_simple_text;
    }
}
