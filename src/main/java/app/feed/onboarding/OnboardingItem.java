/*
 * Groupie item for one onboarding page, showing an image resource and a description string
 * resource that are fixed at construction and applied on each bind.
 */
package app.feed.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valravel.motority.R;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    public final int descriptionRes;
    public final int imageRes;

    @Override
    public int getLayout() {
        return R.layout.item_onboarding;
    }

    @Override
    public void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int i) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder holder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        View view = holder.itemView;
        ((ImageView) view.findViewById(ViewIds.ivOnboarding)).setImageResource(this.imageRes);
        TextView textView = (TextView) view.findViewById(ViewIds.tvDescription);
        Intrinsics.checkNotNullExpressionValue(textView, "tvDescription");
        // The description id is resolved against the view's context at bind time rather than
        // stored as text.
        textView.setText(view.getContext().getString(this.descriptionRes));
    }

    /**
     * Both arguments are resource ids: the image one goes to setImageResource and the description
     * one to getString; no item id is given to the superclass.
     */
    public OnboardingItem(int imageRes, int descriptionRes) {
        this.imageRes = imageRes;
        this.descriptionRes = descriptionRes;
    }
}
