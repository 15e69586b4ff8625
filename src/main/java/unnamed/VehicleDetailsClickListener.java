/*
 * Opens the selection dialogs of the vehicle details form, acting on the VehicleDetailsFragment's
 * presenter and its model. Kind 0 needs a vehicle type to show the make selector. Kind 1 needs a
 * type and a make for the model selector, and kind 2 needs a country for the city selector. Every
 * kind first needs mModel to be initialised and throws otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.author.profile.LogbookEditView;
import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.VehicleType;
import com.valravel.domain.model.users.Country;
import com.valravel.motority.model.logbook.VehicleDetailsModel;
import com.valravel.motority.presentation.presenters.logbook.VehicleDetailsPresenter;
import com.valravel.motority.ui.fragment.logbook.VehicleDetailsFragment;

public final class VehicleDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                VehicleDetailsPresenter presenter = ((VehicleDetailsFragment) owner).getPresenter();
                VehicleDetailsModel model = presenter.mModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mModel");
                    throw null;
                }
                Country country = model.getCountry();
                // The country is passed to showSelectCityDialog, so without one the click does
                // nothing.
                if (country != null) {
                    presenter.getViewState().showSelectCityDialog(country);
                }
                return;
            }
            VehicleDetailsPresenter presenter = ((VehicleDetailsFragment) owner).getPresenter();
            VehicleDetailsModel model = presenter.mModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mModel");
                throw null;
            }
            VehicleType vehicleType = model.getVehicleType();
            // With no vehicle type, neither the dialog nor the field refresh happens.
            if (vehicleType != null) {
                HandbookMake make = model.getMake();
                // With a type but no make, the model dialog is skipped and the view fields are
                // refreshed from the model instead.
                if (make != null) {
                    presenter.getViewState().showSelectModelDialog(make, vehicleType);
                } else {
                    presenter.getViewState().updateFields(model);
                }
            }
            return;
        }
        VehicleDetailsPresenter presenter = ((VehicleDetailsFragment) owner).getPresenter();
        VehicleDetailsModel model = presenter.mModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        VehicleType vehicleType = model.getVehicleType();
        // The make dialog is given the chosen vehicle type, and without one the click is ignored.
        if (vehicleType != null) {
            presenter.getViewState().showSelectMakeDialog(vehicleType);
        }
    }

    public VehicleDetailsClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
