/*
 * Handles upvote and downvote clicks on a PostStatisticsItem. It shows loading on the stored view,
 * then invokes the item's upvote callback (code 0) or downvote callback (code 1).
 */
package unnamed;

import android.view.View;

import app.post.items.PostStatisticsItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerControlsListener implements View.OnClickListener {
    public final int action;

    public final Object view;

    public final Object controller;

    public PlayerControlsListener(int action, Object view, Object controller) {
        this.action = action;
        this.view = view;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // The loading state goes on the stored view, not on the clicked v. A null stored
                // view fails this check before loading is shown or the callback runs.
                View it = (View) view;
                Intrinsics.checkNotNullExpressionValue(it, "this");
                PostStatisticsItem.showLoading((PostStatisticsItem) controller, it);
                ((PostStatisticsItem) controller).upvoteCallback.invoke();
                return;
            }
            case 1: {
                View it = (View) view;
                Intrinsics.checkNotNullExpressionValue(it, "this");
                PostStatisticsItem.showLoading((PostStatisticsItem) controller, it);
                ((PostStatisticsItem) controller).downvoteCallback.invoke();
                return;
            }
            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}
