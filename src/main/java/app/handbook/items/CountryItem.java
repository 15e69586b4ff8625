/*
 * Binds one country as a simple text row showing its title. It overrides neither diff check, so
 * the base item identity and content rules apply.
 */
package app.handbook.items;

import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.users.Country;
import com.valravel.motority.R;

import com.xwray.groupie.GroupieViewHolder;

public final class CountryItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final Country country;

    public CountryItem(Country country) {
        this.country = country;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(ViewIds.tvName);
        textView.setText(this.country.title);
    }

    @Override
    public int getLayout() {
        return R.layout.item_simple_text;
    }
}
