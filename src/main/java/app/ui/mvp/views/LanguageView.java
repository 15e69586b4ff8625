/*
 * Extends NavigableErrorView with calls to show and hide loading and two calls that each take a
 * MotorityLocalization.
 */
package app.ui.mvp.views;

import app.base.view.NavigableErrorView;
import com.valravel.motority.ui.utils.MotorityLocalization;

public interface LanguageView extends NavigableErrorView {
    void hideLoading();

    void sendLanguage(MotorityLocalization motorityLocalization);

    void setLanguage(MotorityLocalization motorityLocalization);

    void showLoading();
}
