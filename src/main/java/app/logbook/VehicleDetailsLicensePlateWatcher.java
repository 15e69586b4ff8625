/*
 * Text watcher for the licence plate field of the vehicle details screen. It copies the typed text
 * into the presenter's mModel and asks the view to invalidate its options menu, but only when the
 * text differs from the stored plate. It neither clears a field error nor calls updateFields,
 * unlike the generation and description watchers.
 */
package app.logbook;

import android.text.Editable;
import android.text.TextWatcher;

import com.valravel.motority.model.logbook.VehicleDetailsModel;
import com.valravel.motority.presentation.presenters.logbook.VehicleDetailsPresenter;
import com.valravel.motority.ui.fragment.logbook.VehicleDetailsFragment;

import app.author.profile.LogbookEditView;

public final class VehicleDetailsLicensePlateWatcher implements TextWatcher {
    public final VehicleDetailsFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The presenter is fetched from the fragment on every change.
        VehicleDetailsPresenter p = fragment.getPresenter();
        String licensePlate;
        // toString keeps the exact characters typed, so "AB 12 " with its spaces is what gets
        // compared and stored.
        if (charSequence != null) {
            licensePlate = charSequence.toString();
        } else {
            licensePlate = null;
        }
        VehicleDetailsModel model = p.mModel;
        // mModel must be set before typing starts, or an uninitialized property exception is
        // thrown.
        if (model == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        // Unlike description and generation, the plate is stored exactly as typed, so empty text
        // stays "" and only null text gives null. Equal values skip both the copy and
        // invalidateOptionMenu.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(licensePlate, model.getLicensePlate())) {
            // mModel is read and checked again, and the copy is built from this value.
            VehicleDetailsModel currentModel = p.mModel;
            if (currentModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mModel");
                throw null;
            }
            p.mModel = VehicleDetailsModel.copyWithDefaults(currentModel, null, null, null, 0, null, null, null,
                    null, null, null, null, licensePlate, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, 33552383);
            // Only the options menu is refreshed here; no model is passed to the view.
            p.getViewState().invalidateOptionMenu();
        }
    }

    public VehicleDetailsLicensePlateWatcher(VehicleDetailsFragment f) {
        fragment = f;
    }
}
