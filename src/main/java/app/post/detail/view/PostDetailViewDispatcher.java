/*
 * Implements PostDetailView by turning each call into a command object and passing it on in two
 * ways. Each override builds the matching nested command with its arguments and hands it to the
 * field g first. If x() returns true it stops there; otherwise it makes the same call directly on
 * each view in h, then hands the command to g a second time through b. Each nested command keeps
 * its arguments in final fields and carries a string naming the method it stands for. When a view
 * reaches its a method, it repeats that same call, so the queued path and the direct path reach
 * the view with identical arguments.
 */
package app.post.detail.view;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.posts.Post;

import java.util.List;

import app.posts.CommentsThread;

/**
 * The type argument ties the inherited fields and the nested commands to PostDetailView, and
 * implementing the interface too lets this object stand wherever a PostDetailView is expected.
 */
public class PostDetailViewDispatcher extends r.d.a.o.a<PostDetailView> implements PostDetailView
{
    @Override
    public void showFeedbackPopup()
    {
        // A fresh command is built on every call, so two identical calls in a row still produce
        // two separate command objects.
        ShowFeedbackPopupCommand command = new ShowFeedbackPopupCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        // This step runs before the x() check, so the command reaches g even when no view is
        // called directly below.
        queue.a(command).a(queue.a_5, command);
        // When x() is true the method returns here, skipping both the loop over h and the later b
        // step on g.
        if (x()) {
            return;
        }
        // Each view in h gets the same call with the same arguments; if h is empty the loop does
        // nothing and execution still reaches the b step.
        for(PostDetailView viewState: h) {
            viewState.showFeedbackPopup();
        }
        // This second step on g uses b rather than a and runs only after every view in h has been
        // called. An early return skips it, and so does an exception thrown by any view.
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showCommentPosterAvatar(Author author)
    {
        // The command stores the author reference as given, so a later replay passes the same
        // object and not a copy.
        ShowCommentPosterAvatarCommand command = new ShowCommentPosterAvatarCommand(author);
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.showCommentPosterAvatar(author);
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showReportCommentDoneToast()
    {
        ShowReportCommentDoneToastCommand command = new ShowReportCommentDoneToastCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.showReportCommentDoneToast();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void updatePost(Post post)
    {
        // The sequence matches showFeedbackPopup; the difference is that UpdatePostCommand is
        // built with r.d.a.o.d.a.class, while the popup command uses r.d.a.o.d.c.class.
        UpdatePostCommand command = new UpdatePostCommand(post);
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.updatePost(post);
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showLoading()
    {
        // showLoading and hideLoading have separate command classes, each built with
        // r.d.a.o.d.c.class, so g receives them as two differently named commands.
        ShowLoadingCommand command = new ShowLoadingCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.showLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand command = new HideLoadingCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.hideLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateUp()
    {
        NavigateUpCommand command = new NavigateUpCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.navigateUp();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void hidePaginationLoading()
    {
        HidePaginationLoadingCommand command = new HidePaginationLoadingCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.hidePaginationLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showUnknownError()
    {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.showUnknownError();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void updateComments(List<CommentsThread> comments, int count)
    {
        // Both the list reference and the int are captured. Changes made to that same list after
        // this call are still visible when the command is replayed.
        UpdateCommentsCommand command = new UpdateCommentsCommand(comments, count);
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.updateComments(comments, count);
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void shareUrl(Post post)
    {
        ShareUrlCommand command = new ShareUrlCommand(post);
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.shareUrl(post);
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showPaginationLoading()
    {
        ShowPaginationLoadingCommand command = new ShowPaginationLoadingCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.showPaginationLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showError(String errorMessage)
    {
        // The message is stored and forwarded exactly as passed, null included, since nothing here
        // checks it.
        ShowErrorCommand command = new ShowErrorCommand(errorMessage);
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.showError(errorMessage);
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void updatePostCounters(Post post)
    {
        UpdatePostCountersCommand command = new UpdatePostCountersCommand(post);
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.updatePostCounters(post);
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showReportPostDoneToast()
    {
        ShowReportPostDoneToastCommand command = new ShowReportPostDoneToastCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.showReportPostDoneToast();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNotFoundError()
    {
        ShowNotFoundErrorCommand command = new ShowNotFoundErrorCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.showNotFoundError();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateToLogin()
    {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.navigateToLogin();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void navigateToEditPost(Post post)
    {
        NavigateToEditPostCommand command = new NavigateToEditPostCommand(post);
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.navigateToEditPost(post);
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void resetCommentActionState()
    {
        // Although it carries no data, its command uses r.d.a.o.d.a.class, the same class literal
        // as the error commands and the post and comment updates.
        ResetCommentActionStateCommand command = new ResetCommentActionStateCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.resetCommentActionState();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNetworkError()
    {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        r.d.a.o.c<PostDetailView> queue = g;
        queue.a(command).a(queue.a_5, command);
        if (x()) {
            return;
        }
        for(PostDetailView viewState: h) {
            viewState.showNetworkError();
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Each nested command passes two things to the r.d.a.o.b constructor: a string equal to the
     * interface method it replays, and one of two class literals. The commands for updatePost,
     * showCommentPosterAvatar, resetCommentActionState, updateComments, updatePostCounters and all
     * four error calls use r.d.a.o.d.a. The loading, pagination, toast, popup, share and
     * navigation commands use r.d.a.o.d.c.
     */
    public class UpdatePostCommand extends r.d.a.o.b
    {
        /**
         * Being final, the field cannot be reassigned after construction, but the Post it refers
         * to can still change before a replay.
         */
        public final Post post;

        public UpdatePostCommand(Post post)
        {
            super("updatePost", r.d.a.o.d.a.class);
            this.post = post;
        }

        /**
         * The cast assumes the argument is a PostDetailView; any other r.d.a.i instance would make
         * it throw ClassCastException.
         */
        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).updatePost(post);
        }
    }

    public class ShowCommentPosterAvatarCommand extends r.d.a.o.b
    {
        public final Author author;

        public ShowCommentPosterAvatarCommand(Author author)
        {
            super("showCommentPosterAvatar", r.d.a.o.d.a.class);
            this.author = author;
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showCommentPosterAvatar(author);
        }
    }

    public class ShowLoadingCommand extends r.d.a.o.b
    {
        public ShowLoadingCommand()
        {
            // The string repeats the interface method name, as the string in every other command
            // here does.
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showLoading();
        }
    }

    public class HideLoadingCommand extends r.d.a.o.b
    {
        public HideLoadingCommand()
        {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).hideLoading();
        }
    }

    public class ShowReportPostDoneToastCommand extends r.d.a.o.b
    {
        public ShowReportPostDoneToastCommand()
        {
            super("showReportPostDoneToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showReportPostDoneToast();
        }
    }

    public class ShowReportCommentDoneToastCommand extends r.d.a.o.b
    {
        public ShowReportCommentDoneToastCommand()
        {
            super("showReportCommentDoneToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showReportCommentDoneToast();
        }
    }

    public class ShowFeedbackPopupCommand extends r.d.a.o.b
    {
        public ShowFeedbackPopupCommand()
        {
            super("showFeedbackPopup", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showFeedbackPopup();
        }
    }

    public class ShareUrlCommand extends r.d.a.o.b
    {
        public final Post post;

        public ShareUrlCommand(Post post)
        {
            // The command holds the whole Post rather than a URL string, so the view builds what
            // it shares from the post when the call reaches it.
            super("shareUrl", r.d.a.o.d.c.class);
            this.post = post;
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).shareUrl(post);
        }
    }

    public class NavigateToEditPostCommand extends r.d.a.o.b
    {
        public final Post post;

        public NavigateToEditPostCommand(Post post)
        {
            // Navigation to the edit screen carries the post and, like navigateUp and
            // navigateToLogin, uses r.d.a.o.d.c.class.
            super("navigateToEditPost", r.d.a.o.d.c.class);
            this.post = post;
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).navigateToEditPost(post);
        }
    }

    public class ResetCommentActionStateCommand extends r.d.a.o.b
    {
        public ResetCommentActionStateCommand()
        {
            // It shares r.d.a.o.d.a.class with the data updates, even though it has no fields.
            super("resetCommentActionState", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).resetCommentActionState();
        }
    }

    public class NavigateUpCommand extends r.d.a.o.b
    {
        public NavigateUpCommand()
        {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).navigateUp();
        }
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b
    {
        public ShowNetworkErrorCommand()
        {
            // All four error commands use r.d.a.o.d.a.class, whereas the loading commands use
            // r.d.a.o.d.c.class.
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showNetworkError();
        }
    }

    public class HidePaginationLoadingCommand extends r.d.a.o.b
    {
        public HidePaginationLoadingCommand()
        {
            // The pagination show and hide commands are separate classes with the same class
            // literal, which mirrors the pair for the main loading calls.
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).hidePaginationLoading();
        }
    }

    public class ShowPaginationLoadingCommand extends r.d.a.o.b
    {
        public ShowPaginationLoadingCommand()
        {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showPaginationLoading();
        }
    }

    public class NavigateToLoginCommand extends r.d.a.o.b
    {
        public NavigateToLoginCommand()
        {
            // Has no fields, so every replay makes the identical call.
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b
    {
        public ShowUnknownErrorCommand()
        {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showUnknownError();
        }
    }

    public class ShowErrorCommand extends r.d.a.o.b
    {
        public final String message;

        public ShowErrorCommand(String message)
        {
            // showError is the only error command that carries data; the message string is stored
            // unchanged.
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showError(message);
        }
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b
    {
        public ShowNotFoundErrorCommand()
        {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).showNotFoundError();
        }
    }

    public class UpdateCommentsCommand extends r.d.a.o.b
    {
        public final List<CommentsThread> comments;
        /**
         * Keeps the count next to the list so a replay delivers both in a single call, exactly as
         * the direct call did.
         */
        public final int count;

        public UpdateCommentsCommand(List<CommentsThread> comments, int count)
        {
            // It uses the same class literal as updatePost and updatePostCounters.
            super("updateComments", r.d.a.o.d.a.class);
            this.comments = comments;
            this.count = count;
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).updateComments(comments, count);
        }
    }

    public class UpdatePostCountersCommand extends r.d.a.o.b
    {
        public final Post post;

        public UpdatePostCountersCommand(Post post)
        {
            // Like updatePost it carries a Post and uses r.d.a.o.d.a.class, but it replays only
            // updatePostCounters with the stored post.
            super("updatePostCounters", r.d.a.o.d.a.class);
            this.post = post;
        }

        @Override
        public void a(r.d.a.i view)
        {
            ((PostDetailView) view).updatePostCounters(post);
        }
    }

}
