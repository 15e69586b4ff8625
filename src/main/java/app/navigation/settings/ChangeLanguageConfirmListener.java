/*
 * Handles confirmation of a language change on ChangeLanguageFragment. On click it takes the
 * fragment's presenter, puts the view into a loading state that shows the chosen localization, and
 * then starts the update through updateLanguage.
 */
package app.navigation.settings;

import android.content.DialogInterface;

import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.settings.ChangeLanguagePresenter;
import com.valravel.motority.presentation.presenters.settings.ChangeLanguagePresenterUpdateLanguageKt;
import com.valravel.motority.ui.fragment.settings.ChangeLanguageFragment;
import com.valravel.motority.ui.utils.MotorityLocalization;

import app.ui.mvp.views.LanguageView;

public final class ChangeLanguageConfirmListener implements DialogInterface.OnClickListener {

    public final ChangeLanguageFragment fragment;

    public final MotorityLocalization localization;

    public ChangeLanguageConfirmListener(ChangeLanguageFragment fragment, MotorityLocalization localization) {
        this.fragment = fragment;
        this.localization = localization;
    }

    /**
     * The which argument is not read, so every button this listener is attached to acts as
     * confirm.
     */
    @Override public final void onClick(DialogInterface dialog, int which) {
        ChangeLanguagePresenter presenter = fragment.presenter;
        // A presenter that was never assigned raises UninitializedPropertyAccessException naming
        // presenter.
        if (presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        MotorityLocalization localization = this.localization;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localization, "motorityLocalization");
        ((LanguageView) presenter.getViewState()).showLoading();
        ((LanguageView) presenter.getViewState()).setLanguage(localization);
        // The view state is switched to loading and given the new localization before the update
        // is started.
        ChangeLanguagePresenterUpdateLanguageKt.updateLanguage(presenter, localization);
    }
}
