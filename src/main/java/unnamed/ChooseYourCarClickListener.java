/*
 * Drives the car picker dialog, and each kind acts on a ChooseYourCarDialogFragment and its
 * HandbookPresenter. Kind 0 opens a make selector and kind 1 opens a model selector for the chosen
 * make. Both show in the fragment's child fragment manager, with a reference that hands the choice
 * back to the presenter. Kind 2 shows loading and sends the car, and kind 3 dismisses.
 */
package unnamed;

import android.view.View;

import r.a.a.e.b.handbook.HandbookPresenter;
import app.author.profile.LoadingView;
import app.logbook.ChooseYourCarDialogFragment;
import app.logbook.SelectMakeDialogFragment;
import app.logbook.SelectModelDialogFragment;
import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.VehicleType;
import com.valravel.motority.R;
import com.valravel.motority.presentation.presenters.base.BasePresenter;
import com.valravel.motority.presentation.presenters.logbook.ChooseYourCarPresenterSendCarKt;
import com.valravel.motority.ui.fragment.logbook.MakeChangedReference;
import com.valravel.motority.ui.fragment.logbook.ModelChangedReference;

public final class ChooseYourCarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        throw null;
                    }
                    ((ChooseYourCarDialogFragment) owner).dismiss();
                    return;
                }
                HandbookPresenter presenter = ((ChooseYourCarDialogFragment) owner).getPresenter();
                ((LoadingView) presenter.getView()).showLoading();
                ChooseYourCarPresenterSendCarKt.sendCar(presenter);
                return;
            }
            HandbookMake make = ((ChooseYourCarDialogFragment) owner).getPresenter().handbookMake;
            // Until a make has been chosen, the model selector is not shown and the click does
            // nothing.
            if (make != null) {
                SelectModelDialogFragment.Companion.newInstance(VehicleType.CAR, make, R.string.title_choose_model, new ModelChangedReference(((ChooseYourCarDialogFragment) owner).getPresenter()), false).show(((ChooseYourCarDialogFragment) owner).getChildFragmentManager(), null);
            }
            return;
        }
        // Both selectors are fixed to VehicleType.CAR and pass false as their last argument.
        SelectMakeDialogFragment.Companion.newInstance(VehicleType.CAR, R.string.title_choose_make, new MakeChangedReference(((ChooseYourCarDialogFragment) owner).getPresenter()), false).show(((ChooseYourCarDialogFragment) owner).getChildFragmentManager(), null);
    }

    public ChooseYourCarClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
