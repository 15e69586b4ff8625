/*
 * Asks for confirmation before logging out. A click builds an AlertDialog from the clicked view's
 * context, and only its positive button calls logout on the SettingsFragment's presenter.
 */
package app.navigation.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.settings.SettingsPresenter;
import com.valravel.motority.ui.fragment.settings.SettingsFragment;

public final class LogoutClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public LogoutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        Context context = it.getContext();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.logout_dialog_title);
        builder.setMessage(R.string.logout_dialog_message);
        builder.setPositiveButton(R.string.logout_dialog_positive, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int id) {
                // The presenter is read at confirm time, so the dialog holds only the fragment and
                // not the presenter.
                SettingsPresenter presenter = fragment.getPresenter();
                presenter.logout();
            }
        });
        // With no listener the negative button only closes the dialog, and nothing is called.
        builder.setNegativeButton(R.string.logout_dialog_negative, null);
        builder.create().show();
    }
}
