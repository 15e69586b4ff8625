package app.handbook.items;

import android.widget.TextView;

import app.handbook.HandbookGeneration;
import app.ui.ids.ViewIds;

import com.valravel.motority.R;

import r.o.a.f;

public final class LabeledTextItem extends r.o.a.k.b {
    public final HandbookGeneration model;

    public LabeledTextItem(HandbookGeneration model) {
        this.model = model;
    }

    @Override
    public boolean f(r.o.a.k.b<?> other) {
        return (other instanceof LabeledTextItem) && k0.k.b.g.a(this.model, ((LabeledTextItem) other).model);
    }

    @Override
    public boolean g(r.o.a.k.b<?> other) {
        // Items with the same id count as the same row even when the name changed.
        return (other instanceof LabeledTextItem) && this.model.id == ((LabeledTextItem) other).model.id;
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
