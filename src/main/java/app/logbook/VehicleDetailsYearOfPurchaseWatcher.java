/*
 * Text watcher for the year of purchase field of the vehicle details screen, shaped like the year
 * of issue watcher. On each change it clears this field's error, parses the text with toIntOrNull,
 * and, if the result differs from the stored purchase year, writes it into the presenter's mModel
 * and invalidates the options menu. Text that does not parse stores null.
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

public final class VehicleDetailsYearOfPurchaseWatcher implements TextWatcher {
    public final VehicleDetailsFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only this field's error is cleared, and it is cleared on every change.
        TextInputLayout til = (TextInputLayout)fragment.findCachedView(ViewIds.tilYearOfPurchase);
        til.setError(null);
        // The presenter is looked up from the fragment on each callback.
        VehicleDetailsPresenter p = fragment.getPresenter();
        String yearPurchase;
        if (charSequence != null) {
            yearPurchase = charSequence.toString();
        } else {
            yearPurchase = null;
        }
        Integer yearOfPurchase;
        if (yearPurchase != null) {
            // For example, "2018" gives 2018, while "" or " 2018" with a leading space gives null;
            // that null replaces a stored 2018 and triggers the menu refresh.
            yearOfPurchase = StringsKt.toIntOrNull(yearPurchase);
        } else {
            yearOfPurchase = null;
        }
        // With 2018 stored, "2018" and "+2018" both parse to 2018, so switching between them
        // changes nothing.
        VehicleDetailsModel model = p.mModel;
        if (model == null) {
            // mModel must be initialized before the field is edited, or an uninitialized property
            // exception is thrown.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mModel");
            throw null;
        }
        // Compared against yearOfPurchase, not yearOfIssue. Only a real change copies the model
        // and calls invalidateOptionMenu, so text changes with the same result cause no callback.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(yearOfPurchase, model.getYearOfPurchase())) {
            // mModel is read and checked again, and the copy is built from this value.
            VehicleDetailsModel currentModel = p.mModel;
            if (currentModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mModel");
                throw null;
            }
            // yearOfPurchase goes in the second argument slot, not the slot the year of issue
            // watcher uses.
            p.mModel = VehicleDetailsModel.copyWithDefaults(currentModel, null, yearOfPurchase, null, 0, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, 33554429);
            // Only the options menu is refreshed, and no model is passed to the view.
            p.getViewState().invalidateOptionMenu();
        }
    }

    public VehicleDetailsYearOfPurchaseWatcher(VehicleDetailsFragment f) {
        fragment = f;
    }
}
