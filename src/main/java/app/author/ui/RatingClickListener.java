/*
 * Shows a small popup with an author's likes and dislikes when the rating counter is tapped. It
 * inflates the rating layout, fills in the two counts, sizes the popup to its content and places
 * it just under the rating counter. Only then does it tell the header's listener that the rating
 * was shown. The counts come from the author captured at bind time, and 0 is used when the author
 * has no counters.
 */
package app.author.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.valravel.domain.model.Counters;
import com.valravel.domain.model.author.Author;
import com.valravel.motority.R;
import com.valravel.motority.ui.views.AuthorCounterView;

import kotlin.jvm.internal.Intrinsics;

public final class RatingClickListener implements View.OnClickListener {
    public final Author author;
    public final View itemView;
    public final AuthorItem item;

    public RatingClickListener(View view, Author author, AuthorItem authorItem) {
        this.itemView = view;
        this.author = author;
        this.item = authorItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int likes;
        View rootView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(rootView, "this");
        // Missing counters fall back to 0 for both values, so the popup shows "+0" and "-0".
        Counters counters = this.author.counters;
        if (counters != null) {
            likes = counters.likes;
        } else {
            likes = 0;
        }
        Counters counters2 = this.author.counters;
        int dislikes = counters2 != null ? counters2.dislikes : 0;
        AuthorItem authorItem = this.item;
        PopupWindow popupWindow = new PopupWindow(rootView.getContext());
        View dialogView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.dialog_rating, (ViewGroup) null);
        Intrinsics.checkExpressionValueIsNotNull(dialogView, "this");
        TextView textView = (TextView) dialogView.findViewById(ViewIds.tvDislikesCounter);
        Intrinsics.checkExpressionValueIsNotNull(textView, "this.tvDislikesCounter");
        StringBuilder sb = new StringBuilder();
        // Dislikes get a minus sign in front and likes a plus sign, e.g. 12 dislikes and 40 likes
        // show "-12" and "+40".
        sb.append('-');
        sb.append(dislikes);
        textView.setText(sb.toString());
        TextView textView2 = (TextView) dialogView.findViewById(ViewIds.tvLikesCounter);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "this.tvLikesCounter");
        textView2.setText("+" + likes);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both sides take the size of the inflated
        // content.
        popupWindow.setHeight(-2);
        popupWindow.setWidth(-2);
        // Each tap builds a new popup, and taps outside it can close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(rootView.getResources()));
        popupWindow.setContentView(dialogView);
        // Show the popup below the rating counter, shifted left by a quarter of its width
        int[] location = new int[2];
        ((AuthorCounterView) rootView.findViewById(ViewIds.acvRating)).getLocationOnScreen(location);
        AuthorCounterView authorCounterView2 = (AuthorCounterView) rootView.findViewById(ViewIds.acvRating);
        int screenX = location[0];
        AuthorCounterView authorCounterView3 = (AuthorCounterView) rootView.findViewById(ViewIds.acvRating);
        Intrinsics.checkExpressionValueIsNotNull(authorCounterView3, "acvRating");
        // Example: a counter at screen x 200, y 500 with width 80 and height 40 gives a popup at x
        // 180, y 540. Gravity 0 (Gravity.NO_GRAVITY) makes these plain screen coordinates.
        int width = screenX - (authorCounterView3.getWidth() / 4);
        int screenY = location[1];
        AuthorCounterView authorCounterView4 = (AuthorCounterView) rootView.findViewById(ViewIds.acvRating);
        Intrinsics.checkExpressionValueIsNotNull(authorCounterView4, "acvRating");
        popupWindow.showAtLocation(authorCounterView2, 0, width, screenY + authorCounterView4.getHeight());
        // The listener is told only after showAtLocation returns.
        authorItem.listener.onRatingShown();
    }
}
