/*
 * Callback contract for actions on a comment row: author taps, plus reply, report, edit, delete
 * and votes, each given the affected thread.
 */
package app.post.comments;

import com.valravel.domain.model.author.Author;

import app.posts.CommentsThread;

public interface CommentActionListener {

    void onAuthorClick(Author author);

    void onReply(CommentsThread thread);

    void onReport(CommentsThread thread);

    void onEdit(CommentsThread thread);

    void onDelete(CommentsThread thread);

    void onUpvote(CommentsThread thread);

    void onDownvote(CommentsThread thread);
}
