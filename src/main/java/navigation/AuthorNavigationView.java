package navigation;

import android.support.v4.media.MediaMetadataCompat;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.UserDetails;

import app.base.view.NavigableErrorView;

public interface AuthorNavigationView extends NavigableErrorView {
    void openAuthorDeeplink(Author author);
    void hideAudioControlPanel();
    /** The audio session's metadata arrived: the mini-player is shown. */
    void initMiniPlayer(MediaMetadataCompat metadata);
    /** The audio session's playback service started or ended. */
    void startMusicService();
    void stopMusicService();
    void showUnauthorizedOnboarding();
    /**
     * Redeclared from NavigableErrorView. showError, the other error calls and navigateToLogin
     * come from there, not from this interface.
     */
    @Override
    void navigateUp();
    void updateAuthorAvatar(Author author);
    void showChangeProfile(UserDetails userDetails);
    void refreshNotifications();
    void navigateToCurrentAuthor(Author author);
    void showOnboarding(Author author);
}
