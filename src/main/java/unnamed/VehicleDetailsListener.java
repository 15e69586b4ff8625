/*
 * Reports a generation choice from SelectGenerationDialogFragment. Each code passes a fixed
 * VehicleDetailsModel constant to the dialog's selected callback and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import app.logbook.SelectGenerationDialogFragment;

import com.valravel.motority.model.logbook.VehicleDetailsModel;

/**
 * Code 0 reports UNKNOWN_GENERATION ("I don't know") and code 1 reports DEFAULT_GENERATION (a custom one). Keep this mapping in step
 * with whoever builds the listeners.
 */
public final class VehicleDetailsListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public VehicleDetailsListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                ((SelectGenerationDialogFragment) target).getSelectedCallback().invoke(VehicleDetailsModel.UNKNOWN_GENERATION);
                ((SelectGenerationDialogFragment) target).dismiss();
                return;
            }
            case 1: {
                ((SelectGenerationDialogFragment) target).getSelectedCallback().invoke(VehicleDetailsModel.DEFAULT_GENERATION);
                ((SelectGenerationDialogFragment) target).dismiss();
                return;
            }
            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}
