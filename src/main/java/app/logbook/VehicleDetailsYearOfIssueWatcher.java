/*
 * Text watcher for the year of issue field of the vehicle details screen. On each change it clears
 * the field's error and parses the text to an Integer. If the result differs from the model's
 * stored year, it copies the result into the presenter's mModel and invalidates the options menu.
 * Empty or non-numeric text parses to null, so clearing the field stores null.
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

public final class VehicleDetailsYearOfIssueWatcher implements TextWatcher {
    public final VehicleDetailsFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The field's error is cleared on every keystroke, whether or not the value changes.
        TextInputLayout til = (TextInputLayout)fragment.findCachedView(ViewIds.tilYearOfIssue);
        til.setError(null);
        VehicleDetailsPresenter p = fragment.getPresenter();
        String yearIssue;
        if (charSequence != null) {
            yearIssue= charSequence.toString();
        } else {
            yearIssue = null;
        }

        Integer yearOfIssue;
        // toIntOrNull turns "2015" into 2015 and gives null for "", "20x", " 2015" or a number
        // outside the Int range; a leading "+" or "-" is accepted.
        if (yearIssue != null) {
            yearOfIssue = StringsKt.toIntOrNull(yearIssue);
        } else {
            yearOfIssue = null;
        }
        // For example, with 2015 stored, typing "2015" and then "02015" both parse to 2015, so
        // neither edit copies the model.
        VehicleDetailsModel model = p.mModel;
        if (model == null) {
            // mModel must be set before the field is edited, or an uninitialized property
            // exception is thrown.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        // Only a real change copies the model and calls invalidateOptionMenu. Text changes that give
        // the same result as the stored year cause no callback.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(yearOfIssue, model.getYearOfIssue())) {
            // mModel is read and checked again, and the copy is built from this value.
            VehicleDetailsModel currentModel = p.mModel;
            if (currentModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mModel");
                throw null;
            }
            // yearOfIssue is passed in its own argument slot, which differs from the slot the
            // purchase watcher fills.
            p.mModel = VehicleDetailsModel.copyWithDefaults(currentModel, null, null, null, 0, null, yearOfIssue,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, 33554399);
            // Only the options menu is refreshed; field views get no updateFields call.
            p.getViewState().invalidateOptionMenu();
        }
    }

    public VehicleDetailsYearOfIssueWatcher(VehicleDetailsFragment f) {
        fragment = f;
    }
}
