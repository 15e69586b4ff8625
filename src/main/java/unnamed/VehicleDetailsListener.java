package unnamed;

import android.view.View;

import app.logbook.SelectGenerationDialogFragment;

import com.valravel.motority.model.logbook.VehicleDetailsModel;

/**
 * Code 0 reports SECOND_GENERATION and code 1 reports FIRST_GENERATION. Keep this mapping in step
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
            // The selection callback runs before the dialog is dismissed.
            case 0: {
                ((SelectGenerationDialogFragment) target).getOnGenerationSelected().invoke(VehicleDetailsModel.SECOND_GENERATION);
                ((SelectGenerationDialogFragment) target).dismissDialog();
                return;
            }
            case 1: {
                ((SelectGenerationDialogFragment) target).getOnGenerationSelected().invoke(VehicleDetailsModel.FIRST_GENERATION);
                ((SelectGenerationDialogFragment) target).dismissDialog();
                return;
            }
            default: {
                // Unknown codes throw a NullPointerException.
                throw null;
            }
        }
    }
}
