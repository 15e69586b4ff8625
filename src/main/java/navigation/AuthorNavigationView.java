package navigation;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.author.UserDetails;

import app.base.view.NavigableErrorView;

public interface AuthorNavigationView extends NavigableErrorView {
    void openAuthorDeeplink(Author author);
    void hideAudioControlPanel();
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
