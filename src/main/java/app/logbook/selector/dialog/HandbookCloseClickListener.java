package app.logbook.selector.dialog;

import android.view.View;

import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment;

/**
 * Calls dismiss without invoking the selection callback, so closing selects nothing.
 */
public final class HandbookCloseClickListener implements View.OnClickListener {

    public HandbookCloseClickListener(BaseHandbookSelectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.dismiss();
    }

    public final BaseHandbookSelectDialogFragment fragment;
}
