/*
 * Text watcher for the custom generation field of the vehicle details screen. On each change it
 * clears that field's error, stores the text in the presenter's mModel (or null when blank), and
 * pushes the updated model to the view through updateFields. Unlike the year and plate watchers it
 * does not compare with the stored value, so every keystroke copies the model and refreshes the
 * view.
 */
package app.logbook;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.valravel.motority.model.logbook.VehicleDetailsModel;
import com.valravel.motority.presentation.presenters.logbook.VehicleDetailsPresenter;
import com.valravel.motority.ui.fragment.logbook.VehicleDetailsFragment;

import app.ui.ids.ViewIds;
import app.author.profile.LogbookEditView;
import kotlin.text.StringsKt;

public final class VehicleDetailsCustomGenerationWatcher implements TextWatcher {
    public final VehicleDetailsFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The error is cleared first, so a validation message disappears as soon as the user edits
        // the field.
        TextInputLayout til = (TextInputLayout)fragment.findCachedView(ViewIds.tilCustomGeneration);
        til.setError(null);
        VehicleDetailsPresenter p = fragment.getPresenter();
        String generation;
        if (charSequence != null) {
            generation = charSequence.toString();
        } else {
            generation = null;
        }
        // As an example, text of only spaces counts as blank and stores null, while " II " keeps
        // its spaces because nothing trims it.
        VehicleDetailsModel model = p.mModel;
        // mModel must be set before the user types; otherwise an uninitialized property exception
        // is thrown.
        if (model == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        // A blank generation is stored as null
        VehicleDetailsModel updated = p.mModel = VehicleDetailsModel.copyWithDefaults(model, null, null, null, 0,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                (generation == null || StringsKt.isBlank(generation)) ? null : generation,
                null, null, null, null, 32505855);
        // The view receives the same object just assigned to mModel, so the presenter and the view
        // hold the same model.
        p.getViewState().updateFields(updated);
    }

    public VehicleDetailsCustomGenerationWatcher(VehicleDetailsFragment f) {
        fragment = f;

    }
}
