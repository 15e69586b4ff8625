/*
 * Asks for confirmation before deleting the account. A click builds and shows an AlertDialog from
 * the clicked view's context, and only its positive button calls deleteAccount on the
 * SettingsFragment's presenter.
 */
package app.navigation.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.settings.SettingsPresenter;
import com.valravel.motority.ui.fragment.settings.SettingsFragment;

public final class DeleteAccountClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public DeleteAccountClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        Context context = it.getContext();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.delete_dialog_title);
        builder.setMessage(R.string.delete_dialog_message);
        builder.setPositiveButton(R.string.delete_dialog_positive, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int id) {
                // The presenter is fetched when the user confirms, not when the dialog opens, so
                // it reflects the fragment's state at that moment.
                SettingsPresenter presenter = fragment.getPresenter();
                presenter.deleteAccount();
            }
        });
        // With a null listener the negative button only closes the dialog, so cancelling calls
        // nothing.
        builder.setNegativeButton(R.string.delete_dialog_negative, null);
        builder.create().show();
    }
}
