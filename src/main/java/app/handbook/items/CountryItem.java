package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.users.Country;
import com.valravel.motority.R;

import r.o.a.f;

/**
 * Shows only the country title in the shared simple-text layout.
 */
public final class CountryItem extends r.o.a.k.b {
    public final Country country;

    public CountryItem(Country country) {
        this.country = country;
    }

    @Override
    public void a(f viewHolder, int position) {
        TextView textView = (TextView) viewHolder.a_5.findViewById(ViewIds.tvName);
        textView.setText(this.country.title);
    }

    @Override
    public int b() {
        return R.layout.item_simple_text;
    }
}
