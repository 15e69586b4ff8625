/*
 * Renders one comment as a Groupie row in a RecyclerView list, either as a thread head with a
 * replies counter or as an indented reply. The constructor fixes the thread, listener and reply
 * flag. setThreadGroup can later attach the group whose expanded state picks the expand icon. bind
 * resets the views that a recycled row may have changed, fills author, date, rating, vote state
 * and body from thread.comment, and wires the buttons to listeners that hold this item; unbind
 * hides the reply header. showRankLoading puts the row into a pending-vote state that the next
 * bind undoes. isSameAs and hasSameContentAs drive Groupie's list diffing.
 */
package app.post.comments;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valravel.domain.model.media.Media;
import com.valravel.motority.R;
import com.valravel.motority.ui.adapter.comments.ThreadGroup;

import java.text.DecimalFormat;

import app.comment.Comment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.navigation.TimeAgoFormatter;
import app.posts.CommentsThread;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupieViewHolder;

import unnamed.CommentActionClickListener;

public final class CommentsItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    /**
     * The comment this row shows: bind reads thread.comment for every displayed field and
     * totalCount for the replies counter, and isSameAs keys row identity on its commentId.
     */
    public final CommentsThread thread;

    /**
     * Receives reply taps through ReplyClickListener. It is part of equals and hashCode, so two
     * items with equal threads but different listeners are not equal.
     */
    public final CommentActionListener actionListener;

    /**
     * True for a reply row, which makes bind hide the replies container and indent the row; false
     * gives a thread head with a replies counter.
     */
    public final boolean isReply;

    /**
     * Null until setThreadGroup is called. bind reads it for the expand icon and hasSameContentAs
     * compares it, but equals and hashCode leave it out.
     */
    public ThreadGroup threadGroup;

    @Override
    public int getLayout() {
        return R.layout.item_comment;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when it is the same object, or another CommentsItem whose thread, listener and
        // reply flag are all equal; threadGroup is ignored.
        if (this != o) {
            if (o instanceof CommentsItem) {
                CommentsItem commentsItem = (CommentsItem) o;
                if (Intrinsics.areEqual(thread, commentsItem.thread) && Intrinsics.areEqual(actionListener, commentsItem.actionListener) && isReply == commentsItem.isReply) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Combines the fields as 31 * (31 * threadHash + listenerHash), plus 1 for a reply, with a
        // null field counting as 0. For example, hashes 2 and 3 with isReply true give 31 * 65 + 1
        // = 2016.
        int hash = (31 * (
                (31 * (
                        (this.thread == null) ? 0 : this.thread.hashCode()
                )) + ((actionListener != null) ? actionListener.hashCode() : 0)));
        if (this.isReply) {
            result = 1;
        }
        return hash + result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("CommentsItem(commentsThread=")
            .append(this.thread).append(", actionListener=").append(this.actionListener)
            .append(", isReply=");
        stringBuilder.append(this.isReply);
        return stringBuilder.append(')').toString();
    }

    /**
     * Same row when both threads are the same comment (equal comment ids).
     */
    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        return (other instanceof CommentsItem) && ((CommentsItem) other).thread.commentId == this.thread.commentId;
    }

    @Override
    public boolean hasSameContentAs(com.xwray.groupie.Item<?> other) {
        // Groupie rebinds a row whose content differs. Comparing threadGroup as well means that
        // attaching a different group through setThreadGroup makes the row redraw with its new
        // expand icon.
        return other instanceof CommentsItem && Intrinsics.areEqual(((CommentsItem) other).thread.comment, this.thread.comment) && Intrinsics.areEqual(((CommentsItem) other).threadGroup, this.threadGroup);
    }

    @Override
    public void bind(GroupieViewHolder item, int position) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        // A recycled view may last have shown a different kind of row, so every branch below sets
        // visibility explicitly instead of relying on layout defaults.
        if (!isReply) {
            ConstraintLayout containerReplies = itemView.findViewById(R.id.containerReplies);
            Intrinsics.checkNotNullExpressionValue(containerReplies, "containerReplies");
            // The container is shown first so its click listener is in place; the zero-count
            // branch below hides it again.
            ViewUtils.setVisible(containerReplies, false, 0, 3);
            itemView.findViewById(R.id.containerReplies)
                .setOnClickListener(new CommentActionClickListener(1, itemView, this));
            CommentsThread commentsThread = thread;
            int totalCount = commentsThread.totalCount;
            // A head with replies gets a plural label, such as the form for 3 replies. It gets the
            // expanded icon only when a group is attached and marked expanded; otherwise it gets
            // the collapsed icon.
            if (totalCount != 0) {
                TextView tvRepliesCount = itemView.findViewById(R.id.tvRepliesCount);
                Intrinsics.checkNotNullExpressionValue(tvRepliesCount, "tvRepliesCount");
                tvRepliesCount.setText(itemView.getResources().getQuantityString(R.plurals.replies_count, totalCount, new Object[]{totalCount}));
                ImageView imageView = itemView.findViewById(R.id.ivExpandStatus);
                ThreadGroup group = threadGroup;
                imageView.setImageResource((group == null || !group.expanded) ? R.drawable.ic_comment_collapsed : R.drawable.ic_comment_expanded);
            } else {
                ConstraintLayout containerReplies1 = itemView.findViewById(R.id.containerReplies);
                Intrinsics.checkNotNullExpressionValue(containerReplies1, "containerReplies");
                // With no replies the container stays hidden, so its click listener cannot fire.
                ViewUtils.hide(containerReplies1);
            }
        } else {
            ConstraintLayout containerReplies2 = itemView.findViewById(R.id.containerReplies);
            Intrinsics.checkNotNullExpressionValue(containerReplies2, "containerReplies");
            ViewUtils.hide(containerReplies2);
        }
        if (isReply) {
            // getDimension returns pixels as a float, which is truncated to an int start padding
            // that indents replies. Heads reset the padding to 0 because the view may have been
            // recycled from a reply.
            itemView.setPadding((int) itemView.getResources().getDimension(R.dimen.reply_comment_start_padding), 0, 0, 0);
        } else {
            itemView.setPadding(0, 0, 0, 0);
        }
        Comment mainComment = thread.comment;
        // Either right alone switches the row to owner mode: report and the reply icon are hidden,
        // and delete and edit are shown. The opposite holds when the comment has neither right.
        boolean have_rights = mainComment.canRemove || mainComment.canUpdate;
        Button btnReply = itemView.findViewById(R.id.btnReply);
        Intrinsics.checkNotNullExpressionValue(btnReply, "btnReply");
        // The text reply button is shown on every row, whatever the rights check below decides.
        ViewUtils.setVisible(btnReply, false, 0, 3);
        ((Button) itemView.findViewById(R.id.btnReply)).setOnClickListener(new ReplyClickListener(this));
        if (have_rights) {
            ImageButton ibReportComment = itemView.findViewById(R.id.ibReportComment);
            Intrinsics.checkNotNullExpressionValue(ibReportComment, "ibReportComment");
            ViewUtils.hide(ibReportComment);
            ImageButton ibReplyComment = itemView.findViewById(R.id.ibReplyComment);
            Intrinsics.checkNotNullExpressionValue(ibReplyComment, "ibReplyComment");
            ViewUtils.hide(ibReplyComment);
            ImageButton ibDeleteComment = itemView.findViewById(R.id.ibDeleteComment);
            Intrinsics.checkNotNullExpressionValue(ibDeleteComment, "ibDeleteComment");
            ViewUtils.setVisible(ibDeleteComment, false, 0, 3);
            ImageButton ibEditComment = itemView.findViewById(R.id.ibEditComment);
            Intrinsics.checkNotNullExpressionValue(ibEditComment, "ibEditComment");
            ViewUtils.setVisible(ibEditComment, false, 0, 3);
        } else {
            ImageButton ibReportComment1 = itemView.findViewById(R.id.ibReportComment);
            Intrinsics.checkNotNullExpressionValue(ibReportComment1, "ibReportComment");
            ViewUtils.setVisible(ibReportComment1, false, 0, 3);
            ImageButton ibReplyComment2 = itemView.findViewById(R.id.ibReplyComment);
            Intrinsics.checkNotNullExpressionValue(ibReplyComment2, "ibReplyComment");
            ViewUtils.setVisible(ibReplyComment2, false, 0, 3);
            ImageButton ibDeleteComment1 = itemView.findViewById(R.id.ibDeleteComment);
            Intrinsics.checkNotNullExpressionValue(ibDeleteComment1, "ibDeleteComment");
            ViewUtils.hide(ibDeleteComment1);
            ImageButton ibEditComment1 = itemView.findViewById(R.id.ibEditComment);
            Intrinsics.checkNotNullExpressionValue(ibEditComment1, "ibEditComment");
            ViewUtils.hide(ibEditComment1);
        }
        RequestManager with = Glide.with(itemView.getContext());
        Media   media = mainComment.author.picture;
        // Loads the author's default thumbnail cropped to a circle; an author without a picture
        // passes null to Glide.
        with.load(media!=null?media.defaultThumbnail:null).circleCrop().into((ImageView) itemView.findViewById(R.id.ivAvatar));
        TextView tvUsername = itemView.findViewById(R.id.tvUsername);
        Intrinsics.checkNotNullExpressionValue(tvUsername, "tvUsername");
        tvUsername.setText(mainComment.author.canonicalName);
        TextView tvCreateDate = itemView.findViewById(R.id.tvCreateDate);
        Intrinsics.checkNotNullExpressionValue(tvCreateDate, "tvCreateDate");
        TimeAgoFormatter formatter=TimeAgoFormatter.INSTANCE;
        Context context=itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        tvCreateDate.setText(TimeAgoFormatter.formatTimeAgo(context, mainComment.createAt));
        TextView tvRank = itemView.findViewById(R.id.tvRank);
        kotlin.Pair<Integer, Integer> drawablesPair;
        Intrinsics.checkNotNullExpressionValue(tvRank, "tvRank");
        int rating = mainComment.rating;
        // Compacts the rating to at most one decimal. 950 stays 950 and 1000 stays 1000; 1500
        // becomes 1.5k. 1000000 becomes 1000k, because only values above a million take the kk
        // suffix, and 2340000 becomes 2.3kk. Negative ratings fall into the plain branch.
        String count = rating > 1000000 ? new StringBuilder().append(new DecimalFormat("#.#").format(((float) rating) / 1000000.0f)).append("kk").toString() : rating <= 1000 ? String.valueOf(rating) : new StringBuilder().append(new DecimalFormat("#.#").format(((float) rating) / ((float) 1000))).append('k').toString();
        tvRank.setText(count);
        // A like takes precedence over a dislike, and with neither both arrows use inactive icons.
        // The pair holds the upvote drawable first and the downvote drawable second.
        if (mainComment.hasLike) {
            drawablesPair = new kotlin.Pair<>(R.drawable.ic_upvote_post_active, R.drawable.ic_downvote_post);
        } else if (mainComment.hasDislike) {
            drawablesPair = new kotlin.Pair<>(R.drawable.ic_upvote_post, R.drawable.ic_downvote_post_active);
        } else {
            drawablesPair = new kotlin.Pair<>(R.drawable.ic_upvote_post, R.drawable.ic_downvote_post);
        }
        ((ImageButton) itemView.findViewById(R.id.ibUpvote)).setImageResource((drawablesPair.getFirst()).intValue());
        ((ImageButton) itemView.findViewById(R.id.ibDownvote)).setImageResource((drawablesPair.getSecond()).intValue());
        TextView tvRank1 = itemView.findViewById(R.id.tvRank);
        Intrinsics.checkNotNullExpressionValue(tvRank1, "tvRank");
        // Undoes showRankLoading, since a recycled row may still show the progress bar and
        // disabled vote buttons from a pending vote.
        ViewUtils.setVisible(tvRank1, false, 0, 3);
        ProgressBar pbRanking = itemView.findViewById(R.id.pbRanking);
        Intrinsics.checkNotNullExpressionValue(pbRanking, "pbRanking");
        ViewUtils.hide(pbRanking);
        ImageButton ibUpvote = itemView.findViewById(R.id.ibUpvote);
        Intrinsics.checkNotNullExpressionValue(ibUpvote, "ibUpvote");
        ibUpvote.setEnabled(true);
        ImageButton ibDownvote = itemView.findViewById(R.id.ibDownvote);
        Intrinsics.checkNotNullExpressionValue(ibDownvote, "ibDownvote");
        ibDownvote.setEnabled(true);
        TextView tvComment = itemView.findViewById(R.id.tvComment);
        Intrinsics.checkNotNullExpressionValue(tvComment, "tvComment");
        String str = mainComment.body;
        Context bodyContext = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(bodyContext, "context");
        // The body is HTML, parsed with the secondary text color; the LinkMovementMethod set below
        // makes its links respond to taps.
        tvComment.setText(ViewUtils.parseHtml(str, bodyContext, Integer.valueOf(R.color.colorTextSecondary)));
        TextView tvComment1 = itemView.findViewById(R.id.tvComment);
        Intrinsics.checkNotNullExpressionValue(tvComment1, "tvComment");
        tvComment1.setMovementMethod(LinkMovementMethod.getInstance());
        Comment replyTo = mainComment.replyTo;
        // The reply header is only ever shown here, so a null replyTo leaves it in whatever state
        // unbind left it.
        if (replyTo != null) {
            ConstraintLayout containerReply = itemView.findViewById(R.id.containerReply);
            Intrinsics.checkNotNullExpressionValue(containerReply, "containerReply");
            ViewUtils.setVisible(containerReply, false, 0, 3);
            TextView tvReplyAuthor = itemView.findViewById(R.id.tvReplyAuthor);
            Intrinsics.checkNotNullExpressionValue(tvReplyAuthor, "tvReplyAuthor");
            tvReplyAuthor.setText(replyTo.author.canonicalName);
        }
        // Author taps carry the comment, while the remaining buttons carry the row view; each
        // listener gets its own integer code and this item.
        itemView.findViewById(R.id.tvUsername)
            .setOnClickListener(new CommentActionClickListener(2, mainComment, this));
        itemView.findViewById(R.id.ivAvatar)
            .setOnClickListener(new CommentActionClickListener(3, mainComment, this));
        itemView.findViewById(R.id.ibReplyComment)
            .setOnClickListener(new CommentActionClickListener(4, itemView, this));
        itemView.findViewById(R.id.ibReportComment)
            .setOnClickListener(new CommentActionClickListener(7, itemView, this));
        itemView.findViewById(R.id.ibEditComment)
            .setOnClickListener(new CommentActionClickListener(5, itemView, this));
        itemView.findViewById(R.id.ibDeleteComment)
            .setOnClickListener(new CommentActionClickListener(6, itemView, this));
        itemView.findViewById(R.id.ibUpvote)
            .setOnClickListener(new CommentActionClickListener(0, itemView, this));
        itemView.findViewById(R.id.ibDownvote)
            .setOnClickListener(new CommentActionClickListener(8, itemView, this));
    }

    /**
     * Hides the reply header, which bind() shows but never hides.
     */
    @Override
    public void unbind(GroupieViewHolder item) {
        com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder = (com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder) item;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        super.unbind(viewHolder);
        ConstraintLayout containerReply = itemView.findViewById(R.id.containerReply);
        Intrinsics.checkNotNullExpressionValue(containerReply, "containerReply");
        ViewUtils.hide(containerReply);
    }

    public CommentsItem(CommentsThread commentsThread, CommentActionListener actionListener, boolean z) {
        // Both the thread and the listener must be non-null, or checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(commentsThread, "commentsThread");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.thread = commentsThread;
        this.actionListener = actionListener;
        this.isReply = z;
    }

    /**
     * Overload that takes a bit mask of parameters left at their defaults; the passed z is
     * discarded when bit 4 is set.
     */
    public CommentsItem(CommentsThread commentsThread, CommentActionListener actionListener, boolean z, int defaultsMask) {
        Intrinsics.checkNotNullParameter(commentsThread, "commentsThread");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // Bit 4 of the mask means isReply was left out and defaults to false.
        boolean reply = (defaultsMask & 4) != 0 ? false : z;
        this.thread = commentsThread;
        this.actionListener = actionListener;
        this.isReply = reply;
    }

    // Shows the ranking progress and locks the vote buttons while a vote is pending.
    public static final void showRankLoading(CommentsItem item, View view) {
        // A null item ends in a NullPointerException from throw null. Otherwise the item is not
        // read: every change applies to the given view, and bind restores it on the next bind.
        if (item == null) {
            throw null;
        }
        TextView tvRank = view.findViewById(R.id.tvRank);
        Intrinsics.checkNotNullExpressionValue(tvRank, "tvRank");
        ViewUtils.hide(tvRank);
        ProgressBar pbRanking = view.findViewById(R.id.pbRanking);
        Intrinsics.checkNotNullExpressionValue(pbRanking, "pbRanking");
        ViewUtils.setVisible(pbRanking, false, 0, 3);
        ImageButton ibUpvote = view.findViewById(R.id.ibUpvote);
        Intrinsics.checkNotNullExpressionValue(ibUpvote, "ibUpvote");
        ibUpvote.setEnabled(false);
        ImageButton ibDownvote = view.findViewById(R.id.ibDownvote);
        Intrinsics.checkNotNullExpressionValue(ibDownvote, "ibDownvote");
        ibDownvote.setEnabled(false);
    }

    /**
     * Only stored; the expand icon changes on the next bind() call.
     */
    public void setThreadGroup(ThreadGroup onToggleListener) {
        // A null group fails this check, and a non-null one changes what hasSameContentAs
        // compares.
        Intrinsics.checkNotNullParameter(onToggleListener, "onToggleListener");
        threadGroup = onToggleListener;
    }
}
