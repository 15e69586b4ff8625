/*
 * Binds one country row: its title, plus a selection mark whose visibility follows the selected
 * flag. The diff callbacks treat rows with the same country as one row and redraw it when only the
 * flag changes.
 */
package app.ui.adapter.country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valravel.domain.model.users.Country;
import com.valravel.motority.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import app.ui.ids.ViewIds;

/**
 *  Класс разметки элемента списка, с информацией о стране
 */
public final class CountryItem extends Item {

    public final Country country;
    /**
     * Fixed at construction, so changing the selection means building a new CountryItem.
     */
    public final boolean selected;

    public CountryItem(Country country, boolean selected) {
        super();
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
        this.selected = selected;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        final View view = holder.itemView;

        TextView tvName = view.findViewById(ViewIds.tvName);
        Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
        tvName.setText(country.title);

        // Both branches set the mark, the selected one through ViewUtils.setVisible and the other
        // through ViewUtils.hide, so a recycled view does not keep the previous row's state.
        if (selected) {
            final ImageView ivSelected = view.findViewById(ViewIds.ivSelected);
            Intrinsics.checkNotNullExpressionValue(ivSelected, "ivSelected");
            ViewUtils.setVisible(ivSelected, false, 0, 3);
        }
        else {
            final ImageView ivSelected = view.findViewById(ViewIds.ivSelected);
            Intrinsics.checkNotNullExpressionValue(ivSelected, "ivSelected");
            ViewUtils.hide(ivSelected);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_select_country;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        if (other instanceof CountryItem) {
            CountryItem countryItem = (CountryItem) other;
            // Content matches only when both the country and the flag match, so toggling selection
            // redraws the row.
            return Intrinsics.areEqual(country, countryItem.country) && selected == countryItem.selected;
        }
        return false;
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        // Identity uses only the country, so a selection change counts as an update of the same
        // row, not a removal and insertion.
        return other instanceof CountryItem && Intrinsics.areEqual(country, ((CountryItem) other).country);
    }
}
