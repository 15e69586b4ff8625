/*
 * Renders a section header with a title string resource, a numeric counter and an optional see-all
 * link. When onSeeAllClicked is non-null, bind applies ViewUtils.setVisible to tvSeeAll and
 * attaches a HeaderSeeAllClickListener. Otherwise bind applies ViewUtils.hide and attaches no
 * listener.
 */
package app.author.ui;

import android.view.View;
import android.widget.TextView;

import com.valravel.motority.R;

import app.ui.ids.ViewIds;
import app.util.ViewUtils;

public final class GroupHeaderItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    /**
     * String resource id, passed to setText(int) rather than shown as a number.
     */
    public final int title;
    /**
     * Shown as decimal text; for example, 12 becomes "12".
     */
    public final int counter;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onSeeAllClicked;

    // Variant without a see-all action: the given action and mask are ignored.
    public GroupHeaderItem(int titleRes,
                           int counterInt,
                           kotlin.jvm.functions.Function0 seeAllClicked,
                           int defaultsMask) {
        title = titleRes;
        counter = counterInt;
        onSeeAllClicked = null;
    }

    /**
     * Keeps the given action. Passing null yields the same header without a see-all link.
     */
    public GroupHeaderItem(int titleRes,
                           int counterInt,
                           kotlin.jvm.functions.Function0<kotlin.Unit> seeAllClicked) {
        title = titleRes;
        counter = counterInt;
        onSeeAllClicked = (kotlin.jvm.functions.Function0<kotlin.Unit>) seeAllClicked;
    }

    @Override
    public int getLayout() {
        return R.layout.profile_group_header;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder item, int pos) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = item;
        final View view = viewHolder.itemView;

        final TextView titleView = (TextView) view.findViewById(ViewIds.tvTitle);
        titleView.setText(title);

        final TextView counterView = (TextView) view.findViewById(ViewIds.tvCounter);
        counterView.setText(String.valueOf(counter));

        // The null check decides both the link's visibility and whether a listener is attached,
        // because HeaderSeeAllClickListener invokes the action without checking it.
        if (onSeeAllClicked != null) {
            final TextView seeAllView = (TextView) view.findViewById(ViewIds.tvSeeAll);
            ViewUtils.setVisible(seeAllView, false, 0, 3);
            ((TextView) view.findViewById(ViewIds.tvSeeAll)).setOnClickListener(
                    new HeaderSeeAllClickListener(this));

        } else {
            final TextView seeAll = (TextView) view.findViewById(ViewIds.tvSeeAll);
            ViewUtils.hide(seeAll);
        }
    }
}
