/*
 * Holds the comment threads of a post identified by slug, together with a replies page and an
 * extraCount that is added to the total. replaceById searches top-level threads, then their direct
 * replies, and swaps or removes the match while keeping its list position. replaceComment performs
 * the same operation, keyed by an existing thread's id.
 */
package app.posts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.valravel.domain.model.posts.Post;

import app.comment.CommentPage;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsTree {
    public int extraCount;
    public Post rootPost;
    public CommentPage repliesMeta;
    public final String slug;
    public List<CommentsThread> threads = new ArrayList();

    public CommentsTree(String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        this.slug = slug;
    }

    /**
     * Page total plus extraCount: a total of 40 with extraCount 2 gives 42, and without a page
     * only extraCount counts.
     */
    public final int getTotalCount() {
        CommentPage commentPage = this.repliesMeta;
        return (commentPage != null ? commentPage.total : 0) + this.extraCount;
    }

    public final void replaceComment(CommentsThread oldComment, CommentsThread newComment) {
        Intrinsics.checkNotNullParameter(oldComment, "oldComment");
        Intrinsics.checkNotNullParameter(newComment, "newComment");
        replaceById(oldComment.commentId, newComment);
    }

    /** Replaces the top-level thread or reply with the given comment id; a null newThread removes it. */
    public final void replaceById(int id, CommentsThread newThread) {
        Object obj;
        // Stops at the first top-level thread whose own id matches or whose direct replies contain
        // the id; deeper reply levels are not searched.
        Iterator<CommentsThread> it = this.threads.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            CommentsThread commentsThread = (CommentsThread) obj;
            if (commentsThread.commentId == id) {
                break;
            }
            List<CommentsThread> list = commentsThread.replies;
            boolean hasMatchingReply = false;
            if (!(list == null || list.isEmpty())) {
                Iterator<CommentsThread> it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    if (it2.next().comment.id == id) {
                        hasMatchingReply = true;
                        break;
                    }
                }
            }
            if (hasMatchingReply) {
                break;
            }
        }
        CommentsThread commentsThread2 = (CommentsThread) obj;
        if (commentsThread2 != null) {
            // The position is read before removal so the replacement goes back into the same slot.
            int index = this.threads.indexOf(commentsThread2);
            if (commentsThread2.commentId == id) {
                this.threads.remove(index);
                if (newThread != null) {
                    this.threads.add(index, newThread);
                    return;
                }
                return;
            }
            List<CommentsThread> replies = commentsThread2.replies;
            if (replies != null) {
                // Replies are copied into a new mutable list, so the old thread's list is not
                // changed here; the edited copy goes into a new thread.
                replies = CollectionsKt.toMutableList(replies);
                Iterator<CommentsThread> it3 = replies.iterator();
                int i = 0;
                while (true) {
                    if (!it3.hasNext()) {
                        i = -1;
                        break;
                    } else if (it3.next().commentId == id) {
                        break;
                    } else {
                        i++;
                    }
                }
                ((ArrayList) replies).remove(i);
                if (newThread != null) {
                    ((ArrayList) replies).add(i, newThread);
                }
            }
            // Mask 5 keeps the old comment and replies page and takes the edited replies. A
            // removal lowers extraReplies by one, for example from 3 to 2, and the new thread
            // recomputes totalCount from that value.
            CommentsThread updatedThread = CommentsThread.copy(commentsThread2, null, replies, null, newThread == null ? commentsThread2.extraReplies - 1 : commentsThread2.extraReplies, 5);
            this.threads.remove(index);
            this.threads.add(index, updatedThread);
        }
    }
}
