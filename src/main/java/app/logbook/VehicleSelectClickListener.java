package app.logbook;

import android.view.View;

import com.valravel.motority.model.logbook.VehicleDetailsModel;

/**
 * Click handler that answers the dialog's callback with VehicleDetailsModel.DEFAULT_MODEL.
 */
public final class VehicleSelectClickListener implements View.OnClickListener {
    public final SelectModelDialogFragment fragment;

    public VehicleSelectClickListener(SelectModelDialogFragment selectModelDialogFragment) {
        this.fragment = selectModelDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function1 callback = fragment.getSelectedCallback();
        // The callback receives the empty model before the dialog is dismissed.
        callback.invoke(VehicleDetailsModel.DEFAULT_MODEL);
        fragment.dismiss();
    }
}
