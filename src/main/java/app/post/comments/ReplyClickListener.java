/*
 * Forwards a tap on the reply button to the item's action listener as onReply, passing that item's
 * thread.
 */
package app.post.comments;

import android.view.View;

public final class ReplyClickListener implements View.OnClickListener {
    public final CommentsItem commentsItem;

    public ReplyClickListener(CommentsItem commentsItem) {
        this.commentsItem = commentsItem;
    }

    @Override
    public final void onClick(View it) {
        commentsItem.actionListener.onReply(commentsItem.thread);
    }
}
