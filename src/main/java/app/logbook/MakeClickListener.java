/*
 * Handles a click in the make dialog by passing the default make to the fragment's selection
 * callback and then dismissing the dialog; the clicked view is not read.
 */
package app.logbook;

import android.view.View;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.motority.model.logbook.VehicleDetailsModel;

public final class MakeClickListener implements View.OnClickListener {
    public final SelectMakeDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        // The callback is fetched at click time, so whichever callback the fragment holds at that
        // moment receives the make.
        kotlin.jvm.functions.Function1<HandbookMake, kotlin.Unit> callback = this.fragment.getSelectedCallback();
        // The callback receives the default make before the dialog is dismissed.
        callback.invoke(VehicleDetailsModel.DEFAULT_MAKE);
        this.fragment.dismiss();
    }

    public MakeClickListener(SelectMakeDialogFragment fragment) {
        this.fragment = fragment;
    }
}
