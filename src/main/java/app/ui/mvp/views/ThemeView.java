/*
 * Adds to NavigableErrorView two calls that each take a ThemeMode.
 */
package app.ui.mvp.views;

import com.valravel.motority.ui.utils.enums.ThemeMode;

import app.base.view.NavigableErrorView;

public interface ThemeView extends NavigableErrorView {
    void setTheme(ThemeMode themeMode);

    void showThemeData(ThemeMode themeMode);
}
