/*
 * Text watcher for the logbook edit screen. On each text change it clears the fragment's field
 * errors and writes the new text as the description of the presenter's vehicle details. Only
 * onTextChanged does any work, and nothing is pushed back to the view.
 */
package app.logbook;

import android.text.Editable;
import android.text.TextWatcher;

import com.valravel.motority.model.logbook.VehicleDetailsModel;
import com.valravel.motority.presentation.presenters.logbook.EditLogbookPresenter;
import com.valravel.motority.ui.fragment.logbook.EditLogbookFragment;

public final class EditLogbookDescriptionWatcher implements TextWatcher {
    public final EditLogbookFragment fragment;

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Errors are cleared before the presenter check, so they disappear even when the edit
        // itself is dropped below.
        fragment.clearFieldErrors();
        String description;
        EditLogbookPresenter presenter = fragment.presenter;
        // The presenter field is read directly, so an unset presenter throws an uninitialized
        // property exception instead of a plain null pointer.
        if (presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Null text becomes an empty string, so this path never stores a null description.
        if (p0 == null || (description = p0.toString()) == null) {
            description = "";
        }
        VehicleDetailsModel vehicleDetails = presenter.vehicleDetails;
        // With no vehicle details loaded yet the typed text is discarded.
        if (vehicleDetails != null) {
            presenter.vehicleDetails = VehicleDetailsModel.copyWithDefaults(vehicleDetails, null, null, null, 0,
                    null, null, null, null, null, null, null, null, null, null, null, description, null, null, null,
                    null, null, null, null, null, null, 33521663);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) { }

    @Override
    public void afterTextChanged(Editable p0) { }

    public EditLogbookDescriptionWatcher(EditLogbookFragment editLogbookFragment) {
        this.fragment = editLogbookFragment;
    }
}
