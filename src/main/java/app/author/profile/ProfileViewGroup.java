/*
 * Sends each ProfileView call it overrides on to the views in h, and wraps each call in a command
 * object that can repeat it on a single target later. Each method builds its command and passes it
 * to g.a(command).a(g.a_5, command). It returns early when x() is true; otherwise it calls the
 * same method on each view in h and then passes the command to g.a(command).b(g.a_5, command).
 * Commands keep the call's arguments in final fields, and in a(target) they cast the target to
 * ProfileView and make the call again. Because the commands are inner classes, each also holds a
 * reference to the enclosing group.
 */
package app.author.profile;

import app.author.AuthorProfile;
import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.LogbookDetails;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.posts.Post;
import com.valravel.domain.model.tags.Tag;

import java.util.List;

/**
 * Implements the extended ProfileView, so updateOwner is passed on here alongside the calls
 * inherited from app.post.detail.ProfileView.
 */
public class ProfileViewGroup extends r.d.a.o.a<ProfileView> implements ProfileView {

    @Override
    public void showImage(AuthorProfile summary) {
        // showImage is recorded under ShowMainInfo with the tag showMainInfo, so the command's
        // name differs from the method it replays.
        ShowMainInfo command = new ShowMainInfo(summary);
        // The command is handed over before x() is checked, so it is passed on even when the views
        // are skipped.
        g.a(command).a(g.a_5, command);
        // If x() is true nothing further happens: no view gets showImage and the closing g call
        // does not run.
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showImage(summary);
        }
        // This is reached only when every view returned normally; an exception thrown by a view
        // propagates and skips this call.
        g.a(command).b(g.a_5, command);
    }

    public class ShowMainInfo extends r.d.a.o.b {

        /**
         * This is the caller's object itself, not a copy, so any change made to it before a replay
         * is what the target then sees.
         */
        public final AuthorProfile summary;

        public ShowMainInfo(AuthorProfile summary) {
            // The second super argument splits the commands into two groups. Those replaying
            // showAuthor, showReportToast, showReportPostDoneToast, showLoading, hideLoading, navigateUp, both
            // pagination-loading calls, navigateToLogin and navigateToEditPost pass r.d.a.o.d.c. All others
            // pass r.d.a.o.d.a.
            super("showMainInfo", r.d.a.o.d.a.class);
            this.summary = summary;
        }

        /**
         * Casting to ProfileView throws ClassCastException for a target that does not implement
         * it.
         */
        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showImage(summary);
        }
    }

    @Override
    public void hideUploadLoading() {
        // HideUploadLoading is the command for hideUploadLoading, and its a(target) calls
        // hideUploadLoading.
        HideUploadLoading command = new HideUploadLoading();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.hideUploadLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    public class HideUploadLoading extends r.d.a.o.b {

        public HideUploadLoading() {
            super("hideUploadLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).hideUploadLoading();
        }
    }

    @Override
    public void showPosts(List<Post> posts, Integer p) {
        // p is a boxed Integer and may be null; it is stored and passed on as is and never unboxed
        // in this class, so a null page cannot throw here.
        ShowPosts command = new ShowPosts(posts, p);
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            // Every view receives the same posts list and p object, so a view that changes the
            // list changes what later views and any replay see.
            impl.showPosts(posts, p);
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowPosts extends r.d.a.o.b {

        /**
         * The command keeps the caller's list object, so growth after the call shows up on replay;
         * for example, a list passed with 10 posts and later grown to 20 is replayed with 20.
         */
        public final List<Post> posts;
        public final Integer page;

        public ShowPosts(List<Post> posts, Integer p) {
            super("showPosts", r.d.a.o.d.a.class);
            this.posts = posts;
            this.page = p;
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showPosts(posts, page);
        }
    }

    @Override
    public void showAuthor(Author author) {
        // showAuthor is recorded as NavigateToSetting with the tag navigateToSetting, and that
        // command's a(target) calls showAuthor with the stored author.
        NavigateToSetting command = new NavigateToSetting(author);
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showAuthor(author);
        }
        g.a(command).b(g.a_5, command);
    }

    public class NavigateToSetting extends r.d.a.o.b {

        public final Author author;

        public NavigateToSetting(Author author) {
            super("navigateToSetting", r.d.a.o.d.c.class);
            this.author = author;
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showAuthor(author);
        }
    }

    @Override
    public void showReportToast() {
        // ShowReportToast carries showReportToast, which takes no arguments.
        ShowReportToast command = new ShowReportToast();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showReportToast();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowReportToast extends r.d.a.o.b {

        public ShowReportToast() {
            super("showReportToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showReportToast();
        }
    }

    @Override
    public void updateOwner(LogbookDetails detailsState, Author authorState) {
        // The two arguments keep their order: detailsState becomes details and authorState becomes
        // author, and a replay passes them back to updateOwner in that same order.
        UpdateOwner command = new UpdateOwner(detailsState, authorState);
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.updateOwner(detailsState, authorState);
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * Both fields are final, so a command's arguments cannot be swapped after it is built; only
     * the objects they refer to could change.
     */
    public class UpdateOwner extends r.d.a.o.b {

        public final LogbookDetails details;
        public final Author author;

        public UpdateOwner(LogbookDetails detailsState, Author authorState) {
            super("updateOwner", r.d.a.o.d.a.class);
            this.details = detailsState;
            this.author = authorState;
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).updateOwner(details, author);
        }
    }

    /**
     * This is the command for showReportPostDoneToast, which is declared further down.
     */
    public class ShowReportPostDoneToast extends r.d.a.o.b {

        public ShowReportPostDoneToast() {
            super("showReportPostDoneToast", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showReportPostDoneToast();
        }
    }

    @Override
    public void showProfile() {
        // ShowProfile carries showProfile.
        ShowProfile command = new ShowProfile();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showProfile();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowProfile extends r.d.a.o.b {

        public ShowProfile() {
            super("showProfile", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showProfile();
        }
    }

    /**
     * This is the command for showUploadLoading, declared further down, and its a(target) calls showUploadLoading.
     */
    public class ShowUploadLoading extends r.d.a.o.b {

        public ShowUploadLoading() {
            super("showUploadLoading", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showUploadLoading();
        }
    }

    @Override
    public void showTags(List<Tag> tags, int position) {
        // position is a primitive int, so unlike the page in showPosts it cannot be null;
        // showTags(tags, 2) stores index 2, and a replay calls showTags(tags, 2).
        ShowTags command = new ShowTags(tags, position);
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showTags(tags, position);
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowTags extends r.d.a.o.b {

        public final List<Tag> tags;
        /**
         * The position argument is stored under the name index.
         */
        public final int index;

        public ShowTags(List<Tag> tags, int position) {
            super("showTags", r.d.a.o.d.a.class);
            this.tags = tags;
            this.index = position;
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showTags(tags, index);
        }
    }

    @Override
    public void showLoading() {
        ShowLoading command = new ShowLoading();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowLoading extends r.d.a.o.b {

        public ShowLoading() {
            super("showLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // A new HideLoading is built on every call, so no command object is ever shared between
        // two calls.
        HideLoading command = new HideLoading();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.hideLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    public class HideLoading extends r.d.a.o.b {

        public HideLoading() {
            super("hideLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).hideLoading();
        }
    }

    @Override
    public void navigateUp() {
        // This NavigateUp is this class's own inner type, separate from
        // EditInfoViewGroup.NavigateUp, although both use the tag navigateUp.
        NavigateUp command = new NavigateUp();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.navigateUp();
        }
        g.a(command).b(g.a_5, command);
    }

    public class NavigateUp extends r.d.a.o.b {

        public NavigateUp() {
            super("navigateUp", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).navigateUp();
        }
    }

    @Override
    public void hidePaginationLoading() {
        HidePaginationLoading command = new HidePaginationLoading();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.hidePaginationLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    public class HidePaginationLoading extends r.d.a.o.b {

        public HidePaginationLoading() {
            super("hidePaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).hidePaginationLoading();
        }
    }

    @Override
    public void showUnknownError() {
        // showUnknownError takes no arguments, so its command has no fields and every replay makes
        // the identical call.
        ShowUnknownError command = new ShowUnknownError();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showUnknownError();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowUnknownError extends r.d.a.o.b {

        public ShowUnknownError() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showUnknownError();
        }
    }

    @Override
    public void showPaginationLoading() {
        // A show followed by a hide produces two separate command objects, tagged
        // showPaginationLoading and hidePaginationLoading, each handed to g on its own.
        ShowPaginationLoading command = new ShowPaginationLoading();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showPaginationLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowPaginationLoading extends r.d.a.o.b {

        public ShowPaginationLoading() {
            super("showPaginationLoading", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showPaginationLoading();
        }
    }

    @Override
    public void showError(String message) {
        // message is stored and passed on unchanged, null or empty included.
        ShowError command = new ShowError(message);
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showError(message);
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowError extends r.d.a.o.b {

        public final String message;

        public ShowError(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showError(message);
        }
    }

    @Override
    public void showUploadLoading() {
        // Builds a fresh ShowUploadLoading on each call, the counterpart of the HideUploadLoading
        // built in hideUploadLoading; each carries its own tag.
        ShowUploadLoading command = new ShowUploadLoading();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showUploadLoading();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showReportPostDoneToast() {
        ShowReportPostDoneToast command = new ShowReportPostDoneToast();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showReportPostDoneToast();
        }
        g.a(command).b(g.a_5, command);
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundError command = new ShowNotFoundError();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showNotFoundError();
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowNotFoundError extends r.d.a.o.b {

        public ShowNotFoundError() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showNotFoundError();
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLogin command = new NavigateToLogin();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.navigateToLogin();
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * This shares the tag navigateToLogin with the EditInfoViewGroup command of the same name, but
     * it is a separate class that casts its target to ProfileView.
     */
    public class NavigateToLogin extends r.d.a.o.b {

        public NavigateToLogin() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).navigateToLogin();
        }
    }

    @Override
    public void showMedia(List<Media> photos, int index) {
        // photos is stored under the field name media, and index is not checked against the list
        // size here; showMedia on a 3-item list with index 5 is recorded and passed on with 5.
        ShowMedia command = new ShowMedia(photos, index);
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showMedia(photos, index);
        }
        g.a(command).b(g.a_5, command);
    }

    public class ShowMedia extends r.d.a.o.b {

        public final List<Media> media;
        public final int index;

        public ShowMedia(List<Media> photos, int index) {
            super("showMedia", r.d.a.o.d.a.class);
            this.media = photos;
            this.index = index;
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showMedia(media, index);
        }
    }

    @Override
    public void navigateToEditPost(Post post) {
        // NavigateToEditPost carries navigateToEditPost and replays it with the same post.
        NavigateToEditPost command = new NavigateToEditPost(post);
        // The post is kept as the same object, so a replay of navigateToEditPost opens whatever
        // state that post has at replay time.
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.navigateToEditPost(post);
        }
        g.a(command).b(g.a_5, command);
    }

    public class NavigateToEditPost extends r.d.a.o.b {

        public final Post post;

        public NavigateToEditPost(Post post) {
            super("navigateToEditPost", r.d.a.o.d.c.class);
            this.post = post;
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).navigateToEditPost(post);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkError command = new ShowNetworkError();
        g.a(command).a(g.a_5, command);
        if(x()) return;
        for (ProfileView impl : h) {
            impl.showNetworkError();
        }
        g.a(command).b(g.a_5, command);
    }

    /**
     * showNetworkError takes no arguments, so every replay is the same call on whatever
     * ProfileView target it is given.
     */
    public class ShowNetworkError extends r.d.a.o.b {

        public ShowNetworkError() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }

        @Override
        public void a(r.d.a.i target) {
            ((ProfileView) target).showNetworkError();
        }
    }
}
