/*
 * Handles upvote clicks (code 0) and downvote clicks (code 1) for a post item. It first shows the
 * pending vote state on the stored view, then reports the vote to the controller's listener
 * together with the item. The stored objects are cast to View, PostItem and PostItem.
 */
package unnamed;

import android.view.View;

import app.post.items.PostItem;

public final class MediaControlsListener implements View.OnClickListener {
    public final int action;

    public final Object view;

    public final Object controller;

    public final Object item;

    public MediaControlsListener(int action, Object view, Object controller, Object item) {
        this.action = action;
        this.view = view;
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // this.view is the view stored at construction; the onClick parameter of the same
                // name is not used, so the pending state always lands on the stored view.
                PostItem.showVotePending(((PostItem) controller), (View) this.view);
                ((PostItem) controller).listener.onUpvoteClicked((PostItem) item);
                return;
            }

            case 1: {
                PostItem.showVotePending(((PostItem) controller), (View) this.view);
                ((PostItem) controller).listener.onDownvoteClicked((PostItem) item);
                return;
            }

            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}
