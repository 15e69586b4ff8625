/*
 * Forwards the author screen's navigation, error, avatar, mini-player and music-service calls to
 * each view held in h, and wraps every call in a command object whose a(i) method repeats that
 * call on one given view. Every public method runs in the same order: it builds the command from
 * its arguments, passes it to g.a(cmd).a(g.a_5, cmd), returns early when x() is true, and
 * otherwise calls the same method on each view in h before passing the command to
 * g.a(cmd).b(g.a_5, cmd). Each nested command class extends r.d.a.o.b and gives its super
 * constructor the method's name and one of r.d.a.o.d.a, r.d.a.o.d.b or r.d.a.o.d.c. Arguments are
 * kept in final fields so that a(i) can reuse them.
 */
package navigation;

import android.support.v4.media.MediaMetadataCompat;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.UserDetails;

import r.d.a.i;

/**
 * View state for {@link AuthorNavigationView}: each call is recorded as a command
 * and forwarded to every attached view.
 */
public class AuthorNavigationDispatcher extends r.d.a.o.a<AuthorNavigationView> implements AuthorNavigationView {
    /**
     * The command is built before the x() check, so g.a(cmd).a always receives it, even when no
     * view is called. An early return skips both the loop and the closing g.a(cmd).b call. With
     * two views in h, openAuthorDeeplink(author) reaches both in iteration order, and each gets
     * the same author reference.
     */
    @Override
    public void openAuthorDeeplink(Author author) {
        OpenAuthorDeeplink cmd = new OpenAuthorDeeplink(author);
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.openAuthorDeeplink(author);
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Repeats hideAudioControlPanel on the view passed to a(i). It is the only command in this
     * class registered with r.d.a.o.d.b; every other command uses r.d.a.o.d.a or r.d.a.o.d.c.
     */
    public class HideAudioControlPanel extends r.d.a.o.b {
        /**
         * Casts its argument to AuthorNavigationView, so a(i) must be given a view of that
         * interface or it throws ClassCastException.
         */
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).hideAudioControlPanel();
        }

        public HideAudioControlPanel() {
            // The first argument is the literal name of the AuthorNavigationView method this
            // command repeats, and it is spelled exactly like that method.
            super("hideAudioControlPanel", r.d.a.o.d.b.class);
        }
    }

    @Override
    public void hideAudioControlPanel() {
        HideAudioControlPanel cmd = new HideAudioControlPanel();
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.hideAudioControlPanel();
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Seven commands here use r.d.a.o.d.c: this one, ShowUnauthorizedOnboarding, NavigateUp,
     * NavigateToCurrentAuthor, ShowChangeProfile, ShowOnboarding and OpenAuthorDeeplink.
     */
    public class NavigateToLogin extends r.d.a.o.b {
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).navigateToLogin();
        }

        public NavigateToLogin() {
            super("navigateToLogin", r.d.a.o.d.c.class);
        }
    }

    @Override
    public void navigateToLogin() {
        NavigateToLogin cmd = new NavigateToLogin();
        // g.a(cmd) is evaluated twice per call, once here and once after the loop, and both calls
        // get the same cmd instance and the same g.a_5 argument.
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.navigateToLogin();
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Takes no arguments, so the instance carries only the name and the r.d.a.o.d.c class passed
     * to super, and a(i) only casts and calls.
     */
    public class ShowUnauthorizedOnboarding extends r.d.a.o.b {
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).showUnauthorizedOnboarding();
        }

        public ShowUnauthorizedOnboarding() {
            super("showUnauthorizedOnboarding", r.d.a.o.d.c.class);
        }
    }

    @Override
    public void showUnauthorizedOnboarding() {
        ShowUnauthorizedOnboarding cmd = new ShowUnauthorizedOnboarding();
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.showUnauthorizedOnboarding();
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Nine commands here use r.d.a.o.d.a: the four error commands, RefreshNotifications,
     * UpdateAuthorAvatar, InitMiniPlayer and the two music-service commands.
     */
    public class ShowNotFoundError extends r.d.a.o.b {
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).showNotFoundError();
        }

        public ShowNotFoundError() {
            super("showNotFoundError", r.d.a.o.d.a.class);
        }
    }

    @Override
    public void showNotFoundError() {
        ShowNotFoundError cmd = new ShowNotFoundError();
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        // Views are called in h's iteration order. If one view throws, the remaining views are not
        // called and the closing g.a(cmd).b call is skipped.
        for (AuthorNavigationView o : h) {
            o.showNotFoundError();
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    public class ShowNetworkError extends r.d.a.o.b {
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).showNetworkError();
        }

        public ShowNetworkError() {
            super("showNetworkError", r.d.a.o.d.a.class);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkError cmd = new ShowNetworkError();
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.showNetworkError();
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * navigateUp overrides the method AuthorNavigationView inherits from NavigableErrorView. This
     * command uses r.d.a.o.d.c, whereas the NavigateUp in NotificationNavigationDispatcher uses
     * r.d.a.o.d.b.
     */
    public class NavigateUp extends r.d.a.o.b {
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).navigateUp();
        }

        public NavigateUp() {
            super("navigateUp", r.d.a.o.d.c.class);
        }
    }

    @Override
    public void navigateUp() {
        NavigateUp cmd = new NavigateUp();
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.navigateUp();
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    public class RefreshNotifications extends r.d.a.o.b {
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).refreshNotifications();
        }

        public RefreshNotifications() {
            super("refreshNotifications", r.d.a.o.d.a.class);
        }
    }

    @Override
    public void refreshNotifications() {
        RefreshNotifications cmd = new RefreshNotifications();
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.refreshNotifications();
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * The author field keeps the reference given to the constructor, so a(i) hands the view the
     * same Author object that the original call received.
     */
    public class NavigateToCurrentAuthor extends r.d.a.o.b {
        public final Author author;

        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).navigateToCurrentAuthor(author);
        }

        public NavigateToCurrentAuthor(Author author) {
            super("navigateToCurrentAuthor", r.d.a.o.d.c.class);
            this.author = author;
        }
    }

    @Override
    public void navigateToCurrentAuthor(Author author) {
        // A null author is stored and forwarded as it is, because nothing on this path checks it.
        NavigateToCurrentAuthor cmd = new NavigateToCurrentAuthor(author);
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.navigateToCurrentAuthor(author);
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Takes the same Author argument as NavigateToCurrentAuthor but is registered with r.d.a.o.d.a
     * rather than r.d.a.o.d.c. Changing either class token affects only that one command.
     */
    public class UpdateAuthorAvatar extends r.d.a.o.b {
        public final Author author;

        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).updateAuthorAvatar(author);
        }

        public UpdateAuthorAvatar(Author author) {
            super("updateAuthorAvatar", r.d.a.o.d.a.class);
            this.author = author;
        }
    }

    @Override
    public void updateAuthorAvatar(Author author) {
        UpdateAuthorAvatar cmd = new UpdateAuthorAvatar(author);
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.updateAuthorAvatar(author);
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * message is stored unchanged, null included, and passed back to showError by a(i).
     */
    public class ShowError extends r.d.a.o.b {
        public final String message;

        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).showError(message);
        }

        public ShowError(String message) {
            super("showError", r.d.a.o.d.a.class);
            this.message = message;
        }
    }

    @Override
    public void showError(String message) {
        ShowError cmd = new ShowError(message);
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.showError(message);
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * The only command here that holds a UserDetails rather than an Author; it is registered with
     * r.d.a.o.d.c.
     */
    public class ShowChangeProfile extends r.d.a.o.b {
        public final UserDetails userDetails;

        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).showChangeProfile(userDetails);
        }

        public ShowChangeProfile(UserDetails userDetails) {
            super("showChangeProfile", r.d.a.o.d.c.class);
            this.userDetails = userDetails;
        }
    }

    @Override
    public void showChangeProfile(UserDetails userDetails) {
        ShowChangeProfile cmd = new ShowChangeProfile(userDetails);
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.showChangeProfile(userDetails);
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Takes no arguments and uses r.d.a.o.d.a, like the other three error commands.
     */
    public class ShowUnknownError extends r.d.a.o.b {
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).showUnknownError();
        }

        public ShowUnknownError() {
            super("showUnknownError", r.d.a.o.d.a.class);
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownError cmd = new ShowUnknownError();
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.showUnknownError();
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Holds the Author given to showOnboarding and is registered with r.d.a.o.d.c.
     */
    public class ShowOnboarding extends r.d.a.o.b {
        public final Author author;

        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).showOnboarding(author);
        }

        public ShowOnboarding(Author author) {
            super("showOnboarding", r.d.a.o.d.c.class);
            this.author = author;
        }
    }

    @Override
    public void showOnboarding(Author author) {
        ShowOnboarding cmd = new ShowOnboarding(author);
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.showOnboarding(author);
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Declared after openAuthorDeeplink, which creates it. Java allows a nested class to be used
     * before its declaration in the file.
     */
    public class OpenAuthorDeeplink extends r.d.a.o.b {
        public final Author author;

        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).openAuthorDeeplink(author);
        }

        public OpenAuthorDeeplink(Author author) {
            super("openAuthorDeeplink", r.d.a.o.d.c.class);
            this.author = author;
        }
    }

    /**
     * Holds the MediaMetadataCompat reference it was given, and a(i) forwards that same object to
     * initMiniPlayer.
     */
    public class InitMiniPlayer extends r.d.a.o.b {
        public final MediaMetadataCompat metadata;

        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).initMiniPlayer(metadata);
        }

        public InitMiniPlayer(MediaMetadataCompat metadata) {
            super("initMiniPlayer", r.d.a.o.d.a.class);
            this.metadata = metadata;
        }
    }

    @Override
    public void initMiniPlayer(MediaMetadataCompat metadata) {
        InitMiniPlayer cmd = new InitMiniPlayer(metadata);
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.initMiniPlayer(metadata);
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    /**
     * Start and stop are separate command classes with their own name strings, and both are
     * registered with r.d.a.o.d.a.
     */
    public class StartMusicService extends r.d.a.o.b {
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).startMusicService();
        }

        public StartMusicService() {
            super("startMusicService", r.d.a.o.d.a.class);
        }
    }

    @Override
    public void startMusicService() {
        StartMusicService cmd = new StartMusicService();
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.startMusicService();
        }
        g.a(cmd).b(g.a_5, cmd);
    }

    public class StopMusicService extends r.d.a.o.b {
        @Override
        public void a(i objectView) {
            ((AuthorNavigationView) objectView).stopMusicService();
        }

        public StopMusicService() {
            super("stopMusicService", r.d.a.o.d.a.class);
        }
    }

    @Override
    public void stopMusicService() {
        StopMusicService cmd = new StopMusicService();
        g.a(cmd).a(g.a_5, cmd);
        if (x()) {
            return;
        }
        for (AuthorNavigationView o : h) {
            o.stopMusicService();
        }
        // As in every method here, this closing call runs only when x() was false and every view
        // in h returned normally.
        g.a(cmd).b(g.a_5, cmd);
    }
}
