/*
 * Pushes each edit of the vehicle name into EditLogbookFragment's presenter as the text changes.
 * onTextChanged turns the text into a string, using "" for null. It replaces the presenter's
 * vehicleDetails with a copy that carries that name and asks the presenter's view to refresh the
 * preview name. The before and after callbacks do nothing.
 */
package app.logbook;

import android.text.Editable;
import android.text.TextWatcher;

import com.valravel.motority.model.logbook.VehicleDetailsModel;
import com.valravel.motority.presentation.presenters.logbook.EditLogbookPresenter;
import com.valravel.motority.ui.fragment.logbook.EditLogbookFragment;

import app.author.profile.LogbookCreateView;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleNameTextWatcher implements TextWatcher {
    public final EditLogbookFragment fragment;

    public VehicleNameTextWatcher(EditLogbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        String string;
        EditLogbookPresenter presenter = fragment.presenter;
        // presenter must be bound before the first text change, or the helper throws.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        if (s == null || (string = s.toString()) == null) {
            string = "";
        }
        Intrinsics.checkNotNullParameter(string, "name");
        VehicleDetailsModel vehicleDetailsModel = presenter.vehicleDetails;
        // While vehicleDetails is null, the typed name is dropped and the preview is left alone.
        if (vehicleDetailsModel != null) {
            // Copies the model with the new name; the mask keeps every other field as it was
            presenter.vehicleDetails = VehicleDetailsModel.copyWithDefaults(vehicleDetailsModel, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, string, null, null, null, null, null, null, null, null, null, null, 33538047);
            ((LogbookCreateView) presenter.getView()).updatePreviewName(presenter.vehicleDetails);
        }
    }
}
