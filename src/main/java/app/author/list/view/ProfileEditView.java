/*
 * Adds loading toggles, first-name, last-name and nickname error calls, and a profile-change
 * callback to NavigableErrorView.
 */
package app.author.list.view;

import app.base.view.NavigableErrorView;
import com.valravel.domain.model.author.Author;

public interface ProfileEditView extends NavigableErrorView {
    void showLoading();

    void hideLoading();

    void showFirstNameError(String str);

    void onProfileChanged(Author author);

    void showNicknameError(String str);

    void showLastNameError(String str);
}
