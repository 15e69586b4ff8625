/*
 * Implements PostsView by wrapping each call in a command object that keeps the call's arguments
 * and whose a(view) repeats that call on a given view. Each method builds its command, passes it
 * to g through a(...).a(g.a_5, cmd), returns at once if x() is true, and otherwise calls the same
 * method on each element of h before passing the command to g again through a(...).b(g.a_5, cmd).
 * Every command gets a name tag and either r.d.a.o.d.a or r.d.a.o.d.c as a class token; two tags,
 * "navigateToSetting" and "showMainInfo", differ from their method names.
 */
package app.channels.view;

import app.author.AuthorProfile;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.posts.Post;
import com.valravel.domain.model.tags.Tag;

import java.util.Iterator;
import java.util.List;

// Records each view command and forwards it to the attached views.
public class PostsViewState extends r.d.a.o.a<PostsView> implements PostsView {

    /**
     * Replayed through NavigateToSettingCommand, so the command class and its tag are named
     * differently from this method, though its a(view) still calls showAuthor.
     */
    @Override
    public void showAuthor(Author author) {
        NavigateToSettingCommand navigateToSettingCommand = new NavigateToSettingCommand(author);
        // The command, holding the author, reaches g before x() is tested, so it is passed on even
        // when no view in h is called now.
        this.g.a(navigateToSettingCommand).a(this.g.a_5, navigateToSettingCommand);
        // A true x() skips the loop and the closing b(...) call.
        if (x()) {
            return;
        }
        // Elements of h are cast to PostsView one by one; an element of another type throws
        // ClassCastException and leaves later views and the b(...) call unrun.
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showAuthor(author);
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        // Reached only when x() was false and each view in h returned without throwing.
        viewCommands.a(navigateToSettingCommand).b(viewCommands.a_5, navigateToSettingCommand);
    }

    public class NavigateToSettingCommand extends r.d.a.o.b {

        /**
         * Holds the Author reference as passed, so later changes to that object are what a(view)
         * sees.
         */
        public final Author author;

        public NavigateToSettingCommand(Author author) {
            // Tag is "navigateToSetting", not "showAuthor", and the token is r.d.a.o.d.c, as for
            // the other navigation commands.
            super("navigateToSetting", r.d.a.o.d.c.class);
            this.author = author;
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showAuthor(this.author);
        }
    }

    /**
     * Carries no arguments; its command differs from others only by tag and token.
     */
    @Override
    public void showReportToast() {
        ShowReportToastCommand showReportToastCommand = new ShowReportToastCommand();
        this.g.a(showReportToastCommand).a(this.g.a_5, showReportToastCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showReportToast();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showReportToastCommand).b(viewCommands.a_5, showReportToastCommand);
    }

    public class ShowReportToastCommand extends r.d.a.o.b {
        public ShowReportToastCommand() {
            // Uses r.d.a.o.d.c, the same token as ShowReportPostDoneToastCommand further down.
            super("showReportToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showReportToast();
        }
    }

    /**
     * Built and handed out the same way as showAuthor, but with no data to keep.
     */
    @Override
    public void showProfile() {
        ShowProfileCommand showProfileCommand = new ShowProfileCommand();
        this.g.a(showProfileCommand).a(this.g.a_5, showProfileCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showProfile();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showProfileCommand).b(viewCommands.a_5, showProfileCommand);
    }

    public class ShowProfileCommand extends r.d.a.o.b {
        public ShowProfileCommand() {
            // Uses r.d.a.o.d.a, the token shared with the error, posts, tags, media, upload and
            // main-info commands.
            super("showProfile", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showProfile();
        }
    }

    /**
     * Neither the list nor the index is checked; an empty or null list, or an index outside it,
     * reaches the views and the command unchanged.
     */
    @Override
    public void showTags(List<Tag> list, int i) {
        ShowTagsCommand showTagsCommand = new ShowTagsCommand(list, i);
        this.g.a(showTagsCommand).a(this.g.a_5, showTagsCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showTags(list, i);
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showTagsCommand).b(viewCommands.a_5, showTagsCommand);
    }

    public class ShowTagsCommand extends r.d.a.o.b {

        public final List<Tag> tags;

        public final int position;

        /**
         * Keeps the caller's list reference, so edits made to that same list after this call
         * change what a(view) later passes to showTags.
         */
        public ShowTagsCommand(List<Tag> list, int i) {
            super("showTags", r.d.a.o.d.a.class);
            this.tags = list;
            this.position = i;
        }

        /**
         * Arguments go back in the order showTags declares them: the tags first, then the
         * position.
         */
        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showTags(this.tags, this.position);
        }
    }

    /**
     * showLoading and hideLoading each build their own command; neither method touches the other's
     * command in this class.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.g.a(showLoadingCommand).a(this.g.a_5, showLoadingCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showLoading();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showLoadingCommand).b(viewCommands.a_5, showLoadingCommand);
    }

    public class ShowLoadingCommand extends r.d.a.o.b {
        public ShowLoadingCommand() {
            // Both plain loading commands and both pagination loading commands use r.d.a.o.d.c,
            // while the two upload loading commands use r.d.a.o.d.a.
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showLoading();
        }
    }

    /**
     * No argument, so repeated calls produce commands that differ only as separate objects.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.g.a(hideLoadingCommand).a(this.g.a_5, hideLoadingCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).hideLoading();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(hideLoadingCommand).b(viewCommands.a_5, hideLoadingCommand);
    }

    public class HideLoadingCommand extends r.d.a.o.b {
        public HideLoadingCommand() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).hideLoading();
        }
    }

    /**
     * Not declared in PostsView itself, which adds nothing to ProfileView; like every method here,
     * it comes from ProfileView or its supertypes.
     */
    @Override
    public void navigateUp() {
        NavigateUpCommand navigateUpCommand = new NavigateUpCommand();
        this.g.a(navigateUpCommand).a(this.g.a_5, navigateUpCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).navigateUp();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(navigateUpCommand).b(viewCommands.a_5, navigateUpCommand);
    }

    public class NavigateUpCommand extends r.d.a.o.b {
        public NavigateUpCommand() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).navigateUp();
        }
    }

    /**
     * Pagination loading has its own show and hide commands, separate from showLoading and
     * hideLoading.
     */
    @Override
    public void showPaginationLoading() {
        ShowPaginationLoadingCommand showPaginationLoadingCommand = new ShowPaginationLoadingCommand();
        this.g.a(showPaginationLoadingCommand).a(this.g.a_5, showPaginationLoadingCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showPaginationLoading();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showPaginationLoadingCommand).b(viewCommands.a_5, showPaginationLoadingCommand);
    }

    public class ShowPaginationLoadingCommand extends r.d.a.o.b {
        public ShowPaginationLoadingCommand() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showPaginationLoading();
        }
    }

    @Override
    public void hidePaginationLoading() {
        // Built fresh on each call; no command object is reused between calls.
        HidePaginationLoadingCommand hidePaginationLoadingCommand = new HidePaginationLoadingCommand();
        this.g.a(hidePaginationLoadingCommand).a(this.g.a_5, hidePaginationLoadingCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).hidePaginationLoading();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(hidePaginationLoadingCommand).b(viewCommands.a_5, hidePaginationLoadingCommand);
    }

    public class HidePaginationLoadingCommand extends r.d.a.o.b {
        public HidePaginationLoadingCommand() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).hidePaginationLoading();
        }
    }

    /**
     * The three fixed error methods carry no data; only showError further down stores a value.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        this.g.a(showUnknownErrorCommand).a(this.g.a_5, showUnknownErrorCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showUnknownError();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showUnknownErrorCommand).b(viewCommands.a_5, showUnknownErrorCommand);
    }

    public class ShowUnknownErrorCommand extends r.d.a.o.b {
        public ShowUnknownErrorCommand() {
            // Error commands here all use r.d.a.o.d.a, as in DetailViewState.
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showUnknownError();
        }
    }

    @Override
    public void showNetworkError() {
        // Raised with no argument; the network error command carries only its tag and token.
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.g.a(showNetworkErrorCommand).a(this.g.a_5, showNetworkErrorCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showNetworkError();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showNetworkErrorCommand).b(viewCommands.a_5, showNetworkErrorCommand);
    }

    public class ShowNetworkErrorCommand extends r.d.a.o.b {
        public ShowNetworkErrorCommand() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showNetworkError();
        }
    }

    @Override
    public void showNotFoundError() {
        // Like the other fixed error methods, it builds a new command on each call; two calls in a
        // row give two separate commands.
        ShowNotFoundErrorCommand showNotFoundErrorCommand = new ShowNotFoundErrorCommand();
        this.g.a(showNotFoundErrorCommand).a(this.g.a_5, showNotFoundErrorCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showNotFoundError();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showNotFoundErrorCommand).b(viewCommands.a_5, showNotFoundErrorCommand);
    }

    public class ShowNotFoundErrorCommand extends r.d.a.o.b {
        public ShowNotFoundErrorCommand() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showNotFoundError();
        }
    }

    /**
     * A null or empty message is passed on unchanged to each view and stored as is in the command.
     */
    @Override
    public void showError(String str) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(str);
        this.g.a(showErrorCommand).a(this.g.a_5, showErrorCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showError(str);
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showErrorCommand).b(viewCommands.a_5, showErrorCommand);
    }

    public class ShowErrorCommand extends r.d.a.o.b {

        public final String message;

        public ShowErrorCommand(String str) {
            super("showError", r.d.a.o.d.a.class);
            // String is immutable, so a(view) replays exactly the text given, for example
            // "Timeout" in and "Timeout" out.
            this.message = str;
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showError(this.message);
        }
    }

    /**
     * Same steps as navigateUp; the command holds nothing but its tag and the r.d.a.o.d.c token.
     */
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand navigateToLoginCommand = new NavigateToLoginCommand();
        this.g.a(navigateToLoginCommand).a(this.g.a_5, navigateToLoginCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).navigateToLogin();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(navigateToLoginCommand).b(viewCommands.a_5, navigateToLoginCommand);
    }

    public class NavigateToLoginCommand extends r.d.a.o.b {
        public NavigateToLoginCommand() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).navigateToLogin();
        }
    }

    /**
     * num is a boxed Integer, so null is allowed here; it is stored and forwarded as null and
     * never unboxed in this class.
     */
    @Override
    public void showPosts(List<Post> list, Integer num) {
        ShowPostsCommand showPostsCommand = new ShowPostsCommand(list, num);
        this.g.a(showPostsCommand).a(this.g.a_5, showPostsCommand);
        if (x()) {
            // When x() is true the posts list is held only inside the command; no view in h gets
            // it now.
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showPosts(list, num);
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showPostsCommand).b(viewCommands.a_5, showPostsCommand);
    }

    public class ShowPostsCommand extends r.d.a.o.b {

        public final List<Post> posts;

        public final Integer count;

        /**
         * Holds the list reference, not a copy, so later edits to that list reach a(view); for
         * example a list of two posts later cleared replays as empty.
         */
        public ShowPostsCommand(List<Post> list, Integer num) {
            super("showPosts", r.d.a.o.d.a.class);
            this.posts = list;
            this.count = num;
        }

        /**
         * Replays posts and count in the declared order; a null count stays null here.
         */
        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showPosts(this.posts, this.count);
        }
    }

    /**
     * The post is passed through unchecked, null included, to each view and into the command.
     */
    @Override
    public void navigateToEditPost(Post post) {
        NavigateToEditPostCommand navigateToEditPostCommand = new NavigateToEditPostCommand(post);
        this.g.a(navigateToEditPostCommand).a(this.g.a_5, navigateToEditPostCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).navigateToEditPost(post);
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(navigateToEditPostCommand).b(viewCommands.a_5, navigateToEditPostCommand);
    }

    public class NavigateToEditPostCommand extends r.d.a.o.b {

        public final Post post;

        public NavigateToEditPostCommand(Post post) {
            // Tag matches the method name and uses r.d.a.o.d.c, the token of the navigation
            // commands.
            super("navigateToEditPost", r.d.a.o.d.c.class);
            this.post = post;
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).navigateToEditPost(this.post);
        }
    }

    /**
     * The list and position are forwarded unchecked, as in showTags; position 0 with an empty list
     * still reaches every view.
     */
    @Override
    public void showMedia(List<Media> list, int i) {
        ShowMediaCommand showMediaCommand = new ShowMediaCommand(list, i);
        this.g.a(showMediaCommand).a(this.g.a_5, showMediaCommand);
        if (x()) {
            return;
        }
        // Each view in h receives the same list object, not one copy per view.
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showMedia(list, i);
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showMediaCommand).b(viewCommands.a_5, showMediaCommand);
    }

    public class ShowMediaCommand extends r.d.a.o.b {

        public final List<Media> media;

        public final int position;

        /**
         * Like ShowTagsCommand, it keeps the list reference and the int position; a(view) hands
         * both back in declared order.
         */
        public ShowMediaCommand(List<Media> list, int i) {
            super("showMedia", r.d.a.o.d.a.class);
            this.media = list;
            this.position = i;
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showMedia(this.media, this.position);
        }
    }

    /**
     * Same steps as showReportToast, with a command carrying no data.
     */
    @Override
    public void showReportPostDoneToast() {
        ShowReportPostDoneToastCommand showReportPostDoneToastCommand = new ShowReportPostDoneToastCommand();
        this.g.a(showReportPostDoneToastCommand).a(this.g.a_5, showReportPostDoneToastCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showReportPostDoneToast();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showReportPostDoneToastCommand).b(viewCommands.a_5, showReportPostDoneToastCommand);
    }

    public class ShowReportPostDoneToastCommand extends r.d.a.o.b {
        public ShowReportPostDoneToastCommand() {
            super("showReportPostDoneToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showReportPostDoneToast();
        }
    }

    @Override
    public void hideUploadLoading() {
        // Built and handed to g before x() is tested, so the hide command is passed on even when
        // no view is called now.
        HideUploadLoadingCommand hideUploadLoadingCommand = new HideUploadLoadingCommand();
        this.g.a(hideUploadLoadingCommand).a(this.g.a_5, hideUploadLoadingCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).hideUploadLoading();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(hideUploadLoadingCommand).b(viewCommands.a_5, hideUploadLoadingCommand);
    }

    public class HideUploadLoadingCommand extends r.d.a.o.b {
        public HideUploadLoadingCommand() {
            // Uses r.d.a.o.d.a, unlike the plain and pagination loading commands, which use
            // r.d.a.o.d.c.
            super("hideUploadLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).hideUploadLoading();
        }
    }

    @Override
    public void showUploadLoading() {
        ShowUploadLoadingCommand showUploadLoadingCommand = new ShowUploadLoadingCommand();
        this.g.a(showUploadLoadingCommand).a(this.g.a_5, showUploadLoadingCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showUploadLoading();
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showUploadLoadingCommand).b(viewCommands.a_5, showUploadLoadingCommand);
    }

    public class ShowUploadLoadingCommand extends r.d.a.o.b {
        public ShowUploadLoadingCommand() {
            // Same r.d.a.o.d.a token as HideUploadLoadingCommand.
            super("showUploadLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showUploadLoading();
        }
    }

    /**
     * Replayed through ShowMainInfoCommand, so command class and tag are named apart from this
     * method.
     */
    @Override
    public void showImage(AuthorProfile authorProfile) {
        // The profile reference enters the command before x() is tested, so it is held even if no
        // view is called now.
        ShowMainInfoCommand showMainInfoCommand = new ShowMainInfoCommand(authorProfile);
        this.g.a(showMainInfoCommand).a(this.g.a_5, showMainInfoCommand);
        if (x()) {
            return;
        }
        Iterator it = this.h.iterator();
        while (it.hasNext()) {
            ((PostsView) it.next()).showImage(authorProfile);
        }
        r.d.a.o.c<PostsView> viewCommands = this.g;
        viewCommands.a(showMainInfoCommand).b(viewCommands.a_5, showMainInfoCommand);
    }

    public class ShowMainInfoCommand extends r.d.a.o.b {

        public final AuthorProfile authorProfile;

        public ShowMainInfoCommand(AuthorProfile authorProfile) {
            // Tag is "showMainInfo", not "showImage", with token r.d.a.o.d.a.
            super("showMainInfo", r.d.a.o.d.a.class);
            this.authorProfile = authorProfile;
        }

        /**
         * Casts to PostsView and calls showImage with the stored profile; a view of another type
         * throws ClassCastException.
         */
        @Override
        public void a(r.d.a.i view) {
            ((PostsView) view).showImage(this.authorProfile);
        }
    }
}
