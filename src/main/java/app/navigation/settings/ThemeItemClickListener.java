/*
 * Handles clicks in a groupie list of theme options: when a ThemeItem that is not already selected
 * is clicked, its ThemeMode is passed to the owning fragment's presenter through selectTheme.
 */
package app.navigation.settings;

import android.view.View;

import app.ui.settings.ThemeItem;
import com.valravel.motority.presentation.presenters.settings.ThemeSettingsPresenter;
import com.valravel.motority.ui.fragment.settings.ThemeSettingsFragment;
import com.valravel.motority.ui.utils.enums.ThemeMode;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeItemClickListener implements com.xwray.groupie.OnItemClickListener {
    public final ThemeSettingsFragment fragment;


    @Override
    public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");

        // Clicks on any other item type, and clicks on the theme already marked selected, fall
        // through and do nothing.
        if (item instanceof ThemeItem) {
            if (!((ThemeItem) item).selected) {
                // the picked theme is not active yet: switch to it

                ThemeSettingsPresenter presenter = this.fragment.presenter;
                // An unset presenter throws UninitializedPropertyAccessException naming the field,
                // instead of a NullPointerException at selectTheme.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                ThemeMode theme = ((ThemeItem) item).theme;
                Intrinsics.checkNotNullParameter(theme, "themeMode");
                presenter.selectTheme(theme);
            }
        }
    }


    public ThemeItemClickListener(ThemeSettingsFragment $fragment) {
        this.fragment = $fragment;
    }
}
