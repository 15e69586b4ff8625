/*
 * Pairs a comment with its reply threads, a replies page and a count of extra replies. totalCount
 * is computed once in the constructor and does not follow later changes to extraReplies. The
 * masked constructor and copy build threads with some arguments defaulted or carried over, and
 * CommentsTree uses copy to rebuild a thread after editing its replies.
 */
package app.posts;

import java.util.List;

import app.comment.Comment;
import app.comment.CommentPage;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsThread {
    public final Comment comment;
    public final int commentId;
    public final List<CommentsThread> replies;
    public int extraReplies;
    public final CommentPage repliesList;
    public int totalCount;

    public CommentsThread(Comment comment, List<CommentsThread> replies, CommentPage repliesList, int extraReplies) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.comment = comment;
        this.replies = replies;
        this.repliesList = repliesList;
        this.extraReplies = extraReplies;
        // commentId is cached from comment.id at construction, so id lookups read this field.
        this.commentId = comment.id;
        int i2 = 0;
        // A replies page with total 12 and extraReplies 3 gives 15; with no page the total counts
        // as 0, so the result is just extraReplies.
        this.totalCount = (repliesList != null ? repliesList.total : i2) + this.extraReplies;
    }

    public CommentsThread(Comment comment, List replies, CommentPage repliesList, int extraReplies, int mask) {
        // Bits 2, 4 and 8 replace replies with null, repliesList with null and extraReplies with
        // 0; bit 1 has no effect here. For example, mask 6 keeps only comment and extraReplies.
        this(comment, (mask & 2) != 0 ? null : replies, (mask & 4) != 0 ? null : repliesList, (mask & 8) != 0 ? 0 : extraReplies);
    }

    /** Copies the thread; the comment and the replies page are taken from it when their mask bits are set, else the passed ones. */
    public static CommentsThread copy(CommentsThread thread, Comment comment, List list, CommentPage commentPage, int newExtraReplies, int mask) {
        // Bits 2 and 8 likewise keep the thread's replies and extraReplies; mask 5 keeps comment
        // and page but takes the new replies and count.
        Comment newComment = (mask & 1) != 0 ? thread.comment : comment;
        List repliesList = (mask & 2) != 0 ? thread.replies : list;
        CommentPage otherRepliesList = (mask & 4) != 0 ? thread.repliesList : commentPage;
        int extraReplies = (mask & 8) != 0 ? thread.extraReplies : newExtraReplies;
        Intrinsics.checkNotNullParameter(newComment, "comment");
        return new CommentsThread(newComment, repliesList, otherRepliesList, extraReplies);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommentsThread)) {
            return false;
        }
        CommentsThread otherT = (CommentsThread) other;
        // commentId and totalCount are not compared, so threads differing only in totalCount are
        // equal.
        return Intrinsics.areEqual(this.comment, otherT.comment) && Intrinsics.areEqual(this.replies, otherT.replies) && Intrinsics.areEqual(this.repliesList, otherT.repliesList) && this.extraReplies == otherT.extraReplies;
    }

    @Override
    public int hashCode() {
        Comment comment = this.comment;
        int pageHash = 0;
        // Combines the same fields as equals using the usual multiply-by-31 scheme, with null
        // fields counting as 0.
        int commentHash = (comment != null ? comment.hashCode() : 0) * 31;
        List<CommentsThread> list = this.replies;
        int repliesHash = (commentHash + (list != null ? list.hashCode() : 0)) * 31;
        CommentPage commentPage = this.repliesList;
        if (commentPage != null) {
            pageHash = commentPage.hashCode();
        }
        return ((repliesHash + pageHash) * 31) + this.extraReplies;
    }

    @Override
    public String toString() {
        return new StringBuilder("CommentsThread(comment=").append(this.comment).append(", replies=").append(this.replies)
                .append(", repliesList=").append(this.repliesList).append(", extraReplies=").append(this.extraReplies)
                .append(")").toString();
    }
}
