/*
 * Adds to NavigableErrorView a verification navigation taking an Author and a counters update
 * taking UserSettings.
 */
package app.ui.mvp.views;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.users.UserSettings;

import app.base.view.NavigableErrorView;

public interface UserSettingsView extends NavigableErrorView {
    void navigateToVerification(Author author);

    void updateCounters(UserSettings userSettings);
}
