/*
 * Routes clicks on settings entries: each instance holds an entry index and the settings fragment,
 * and onClick switches on the index. Depending on the entry, it navigates through the fragment's
 * NavController, opens a web page through the fragment's openUrl, or passes the click to the
 * fragment's presenter. In each of indices 0 to 10 the stored object is cast to SettingsFragment,
 * so any other object fails with ClassCastException on click.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.settings.NotificationsSettingsAction;

import com.valravel.domain.model.users.UserSettings;
import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.settings.SettingsPresenter;
import com.valravel.motority.ui.fragment.feed.FeedFragment;
import com.valravel.motority.ui.fragment.settings.BlockedPostersFragment;
import com.valravel.motority.ui.fragment.settings.MutedPostersFragment;
import com.valravel.motority.ui.fragment.settings.SelectTagsPresetFragment;
import com.valravel.motority.ui.fragment.settings.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Only 0 to 10 are handled; any other value makes onClick throw NullPointerException.
     */
    public final int caseIndex;
    /**
     * Typed as Object but must be a SettingsFragment for every handled index.
     */
    public final Object fragment;

    public SettingsClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        // Each index stands for one entry of the settings screen
        switch (this.caseIndex) {
            case 0:
                // Passes an empty Bundle and null NavOptions, so the destination gets no arguments
                // and the action's own options; indices 1, 2, 4, 6 and 7 follow the same pattern.
                NavHostFragment.findNavController((SettingsFragment) this.fragment).navigate(R.id.action_settingsFragment_to_changeLanguageFragment, new Bundle(), null);
                return;
            case 1:
                NavHostFragment.findNavController((SettingsFragment) this.fragment).navigate(R.id.action_settingsFragment_to_themeSettingsFragment, new Bundle(), null);
                return;
            case 2:
                NavHostFragment.findNavController((SettingsFragment) this.fragment).navigate(R.id.action_settingsFragment_to_selectTagsPresetFragment, new Bundle(), null);
                return;
            case 3:
                // The notifications action carries the current user settings as its argument, so
                // while this field is null the click is silently ignored.
                UserSettings userSettings = ((SettingsFragment) this.fragment).userSettings;
                if (userSettings != null) {
                    NavController navController = NavHostFragment.findNavController((SettingsFragment) this.fragment);
                    navController.navigate(new NotificationsSettingsAction(userSettings));
                    return;
                }
                return;
            case 4:
                NavHostFragment.findNavController((SettingsFragment) this.fragment).navigate(R.id.action_settingsFragment_to_mutedPostersFragment, new Bundle(), null);
                return;
            case 5:
                // getContext is null when the fragment is not attached; then nothing opens.
                Context context = ((SettingsFragment) this.fragment).getContext();
                if (context != null) {
                    ((SettingsFragment) this.fragment).openUrl("https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName());
                    return;
                }
                return;
            case 6:
                NavHostFragment.findNavController((SettingsFragment) this.fragment).navigate(R.id.action_settingsFragment_to_blockedPostersFragment, new Bundle(), null);
                return;
            case 7:
                NavHostFragment.findNavController((SettingsFragment) this.fragment).navigate(R.id.action_settingsFragment_to_feedbackFragment, new Bundle(), null);
                return;
            case 8:
                ((SettingsFragment) this.fragment).openUrl("https://legal.example/info/terms-of-service");
                return;
            case 9:
                ((SettingsFragment) this.fragment).openUrl("https://legal.example/info/cookies");
                return;
            case 10:
                // The presenter is read at click time rather than captured when the listener is
                // created.
                SettingsPresenter presenter = ((SettingsFragment) this.fragment).getPresenter();
                if (presenter == null) {
                    // A missing presenter surfaces as a NullPointerException instead of an ignored
                    // click.
                    throw null;
                }
                presenter.verificationClicked();
                return;
            default:
                // Reached only for an index outside 0 to 10.
                throw null;
        }
    }
}
