package app.logbook.selector.dialog;

import android.view.View;

import com.valravel.motority.ui.fragment.logbook.base.BaseHandbookSelectDialogFragment;

/**
 * Turns the clicked row into a model, hands it to the selection callback, then calls dismiss.
 */
public final class HandbookItemClickListener implements com.xwray.groupie.OnItemClickListener {

    public HandbookItemClickListener(BaseHandbookSelectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(com.xwray.groupie.Item<?> item, View v) {
        // A throwable from any step skips the steps after it, so dismiss does not run when conversion
        // or the callback fails.
        try {
                Object model = fragment.fromListItem(item);
                fragment.getSelectedCallback().invoke(model);
                fragment.dismiss();
        } catch (Throwable e) {
            // selection failures are ignored
        }
    }

    public final BaseHandbookSelectDialogFragment fragment;
}
