/*
 * Handles a click on the follow button of an interaction row. It changes the visibility of
 * btnFollow and ivDone in that row, then passes the author's slug to the row's
 * InteractionListener.
 */
package feed.interaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.ui.ids.ViewIds;

public final class FollowClickListener implements View.OnClickListener {
    public final View itemView;
    public final InteractionItem item;

    public FollowClickListener(View itemView, InteractionItem item) {
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        Button btnFollow = itemView.findViewById(ViewIds.btnFollow);

        // q0 hides a view, B1 shows it
        app.util.ViewUtils.hide(btnFollow);

        ImageView ivDone = itemView.findViewById(ViewIds.ivDone);

        app.util.ViewUtils.setVisible(ivDone, false, 0, 3);

        // The views change before the listener is called, with no wait for any result of the
        // follow request.
        item.listener.onSlugClicked(item.interaction.author.slug);
    }
}
