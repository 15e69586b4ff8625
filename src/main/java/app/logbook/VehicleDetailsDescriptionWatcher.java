/*
 * Text watcher for a free-text field of the vehicle details screen. Each change is stored in the
 * presenter's mModel, with blank text stored as null, and the updated model is pushed to the view
 * through updateFields. It neither clears a field error nor compares with the previous value, so
 * every keystroke copies the model and refreshes the view.
 */
package app.logbook;

import android.text.Editable;
import android.text.TextWatcher;

import com.valravel.motority.model.logbook.VehicleDetailsModel;
import com.valravel.motority.presentation.presenters.logbook.VehicleDetailsPresenter;
import com.valravel.motority.ui.fragment.logbook.VehicleDetailsFragment;

import app.author.profile.LogbookEditView;
import kotlin.text.StringsKt;

/**
 * On every edit of the custom make or model field (etCustom), writes the text into the presenter's
 * mModel as customMakeOrModel and pushes the new model to the view.
 */
public final class VehicleDetailsDescriptionWatcher implements TextWatcher {
    /**
     * The fragment is kept only to look up its presenter again on each change.
     */
    public final VehicleDetailsFragment fragment;
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The presenter is fetched on every callback rather than cached.
        VehicleDetailsPresenter p = fragment.getPresenter();
        String description;
        if (charSequence != null) {
            // For example, "  " is blank and ends up null, while " red " is stored with its spaces
            // because nothing trims it.
            description = charSequence.toString();
        } else {
            description = null;
        }
        VehicleDetailsModel model = p.mModel;
        // mModel must be initialized before the field is edited, or an uninitialized property
        // exception is thrown.
        if (model == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        // A blank text is stored as null
        VehicleDetailsModel updated = p.mModel = VehicleDetailsModel.copyWithDefaults(model, null, null, null, 0,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                (description == null || StringsKt.isBlank(description)) ? null : description,
                null, null, null, null, null, 33030143);
        // The same object just assigned to mModel goes to the view.
        p.getViewState().updateFields(updated);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public VehicleDetailsDescriptionWatcher(VehicleDetailsFragment f) {
        fragment = f;
    }
}
