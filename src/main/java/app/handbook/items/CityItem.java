/*
 * Binds a city in a simple text row: the city's name in the main text and its region's name in the
 * secondary text view.
 */
package app.handbook.items;

import android.view.View;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.common.City;
import com.valravel.motority.R;

import app.util.ViewUtils;
import com.xwray.groupie.GroupieViewHolder;

public final class CityItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final City city;

    public CityItem(City city) {
        this.city = city;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        TextView textView = (TextView) itemView.findViewById(ViewIds.tvName);
        textView.setText(this.city.getName());
        TextView textView2 = (TextView) itemView.findViewById(ViewIds.tvAdditional);
        // getRegion() is dereferenced directly, so the city must have a region when this binds.
        textView2.setText(this.city.getRegion().getName());
        TextView textView3 = (TextView) itemView.findViewById(ViewIds.tvAdditional);
        // The region text is set before this visibility call, so the view holds current data
        // whatever the call does to it.
        ViewUtils.setVisible(textView3, false, 0, 3);
    }

    @Override
    public int getLayout() {
        return R.layout.item_simple_text;
    }
}
