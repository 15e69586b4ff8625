/*
 * Declares the calls a post-detail screen accepts, adding post, comment, share, report-toast,
 * feedback and edit-navigation operations to those inherited from LoadingView and
 * NavigableErrorView.
 */
package app.post.detail.view;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.posts.Post;

import java.util.List;

import app.posts.CommentsThread;
import app.base.view.LoadingView;
import app.base.view.NavigableErrorView;

public interface PostDetailView extends LoadingView, NavigableErrorView
{
    void showFeedbackPopup();
    void showCommentPosterAvatar(Author author);
    void showReportCommentDoneToast();

    void updatePost(Post post);
    /**
     * The int travels alongside the thread list; the dispatcher forwards it unchanged, under the
     * parameter name count.
     */
    void updateComments(List<CommentsThread> comments, int unseenCommentsCount);
    void shareUrl(Post post);
    void updatePostCounters(Post post);
    void showReportPostDoneToast();
    void navigateToEditPost(Post post);

    void resetCommentActionState();
}
