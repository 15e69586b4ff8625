/*
 * Handles clicks in a comment row and chooses the action by kind among nine cases. For most kinds
 * owner is the row view, but for kinds 2 and 3 it is the Comment. extra is the CommentsItem whose
 * actionListener receives the thread or the author. Vote clicks show rank loading on the row
 * before calling upvote or downvote. The expand toggle flips the item's ThreadGroup, reports the
 * changed row range and updates the expand icon.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.valravel.domain.model.author.Author;
import com.valravel.motority.R;
import com.valravel.motority.ui.adapter.comments.ThreadGroup;

import app.ui.ids.ViewIds;
import app.post.comments.CommentsItem;
import app.comment.Comment;
import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class CommentActionClickListener implements View.OnClickListener {
    /**
     * Selects one of nine actions from 0 to 8: 0 upvotes, 8 downvotes, 1 toggles the thread, 2 and
     * 3 open the author, and 4 to 7 reply, edit, delete and report. Any other value throws a
     * NullPointerException.
     */
    public final int kind;
    public final Object owner;
    /**
     * Cast to CommentsItem by every kind, and its actionListener, thread and threadGroup are read
     * at click time.
     */
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    CommentsItem item = (CommentsItem) this.extra;
                    View itemView = (View) this.owner;
                    Intrinsics.checkNotNullExpressionValue(itemView, "this");
                    // The row view is checked non-null first, and showRankLoading then runs before
                    // the listener hears of the vote.
                    CommentsItem.showRankLoading(item, itemView);
                    CommentsItem item1 = (CommentsItem) this.extra;
                    item1.actionListener.onUpvote(item1.thread);
                    return;
                }
            case 1:
                {
                    ThreadGroup group = ((CommentsItem) this.extra).threadGroup;
                    // Without a thread group the click has no effect, and the icon is left
                    // unchanged.
                    if (group != null) {
                        // Toggle the thread and report the inserted or removed rows
                        int before = group.getItemCount();
                        // XOR with true flips the flag. getItemCount is read before and after the
                        // flip, so the difference between the two gives the changed range.
                        group.expanded ^= true;
                        int after = group.getItemCount();
                        // If getItemCount() goes from 5 to 1, rows from 1, 4 of them, are reported removed.
                        // Going from 1 to 5, the same rows are reported inserted.
                        if (before > after) {
                            group.notifyItemRangeRemoved(after, before - after);
                        } else {
                            group.notifyItemRangeInserted(before, after - before);
                        }
                        // Listeners hear of the change only after the range is reported. The icon then
                        // follows the expanded flag read again from the item, and shows collapsed
                        // if the group is gone.
                        group.onToggleExpand.invoke(group.expanded);
                        // The icon view is looked up in the row view held as owner.
                        ImageView expandStatus = (ImageView) ((View) this.owner).findViewById(ViewIds.ivExpandStatus);
                        ThreadGroup currentGroup = ((CommentsItem) this.extra).threadGroup;
                        expandStatus.setImageResource(currentGroup != null && currentGroup.expanded ? R.drawable.ic_comment_expanded : R.drawable.ic_comment_collapsed);
                    }
                    return;
                }
            case 2:
                {
                    // Kinds 2 and 3 behave the same way. Here owner is a Comment rather than a
                    // view, and its author is passed to onAuthorClick.
                    Author author = ((Comment) this.owner).author;
                    String slug = author.slug;
                    ((CommentsItem) this.extra).actionListener.onAuthorClick(author);
                    return;
                }
            case 3:
                {
                    Author author = ((Comment) this.owner).author;
                    String slug = author.slug;
                    ((CommentsItem) this.extra).actionListener.onAuthorClick(author);
                    return;
                }
            // Reply, edit, delete and report (kinds 4 to 7) all close the swipe layout
            // first. They then pass the thread to the matching listener method.
            case 4:
                {
                    ((SwipeLayout) ((View) this.owner).findViewById(ViewIds.swipeLayout)).animateReset();
                    CommentsItem item = (CommentsItem) this.extra;
                    item.actionListener.onReply(item.thread);
                    return;
                }
            case 5:
                {
                    ((SwipeLayout) ((View) this.owner).findViewById(ViewIds.swipeLayout)).animateReset();
                    CommentsItem item = (CommentsItem) this.extra;
                    item.actionListener.onEdit(item.thread);
                    return;
                }
            case 6:
                {
                    ((SwipeLayout) ((View) this.owner).findViewById(ViewIds.swipeLayout)).animateReset();
                    CommentsItem item = (CommentsItem) this.extra;
                    item.actionListener.onDelete(item.thread);
                    return;
                }
            case 7:
                {
                    ((SwipeLayout) ((View) this.owner).findViewById(ViewIds.swipeLayout)).animateReset();
                    CommentsItem item = (CommentsItem) this.extra;
                    item.actionListener.onReport(item.thread);
                    return;
                }
            case 8:
                {
                    CommentsItem item = (CommentsItem) this.extra;
                    View itemView = (View) this.owner;
                    Intrinsics.checkNotNullExpressionValue(itemView, "this");
                    // Same as kind 0, but reports a downvote on the thread.
                    CommentsItem.showRankLoading(item, itemView);
                    CommentsItem item1 = (CommentsItem) this.extra;
                    item1.actionListener.onDownvote(item1.thread);
                    return;
                }
            default:
                throw null;
        }
    }

    public CommentActionClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}
