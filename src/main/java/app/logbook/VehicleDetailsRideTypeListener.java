/*
 * Radio group listener for the ride type on the vehicle details screen. It finds the checked
 * button, reads its tag as an Integer ride type, and writes that value into the presenter's
 * mModel. A button without an Integer tag is ignored, and no view refresh or menu invalidation
 * follows the change.
 */
package app.logbook;

import android.view.View;
import android.widget.RadioGroup;

import com.valravel.motority.model.logbook.VehicleDetailsModel;
import com.valravel.motority.presentation.presenters.logbook.VehicleDetailsPresenter;
import com.valravel.motority.ui.fragment.logbook.VehicleDetailsFragment;

import app.ui.ids.ViewIds;

public final class VehicleDetailsRideTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final VehicleDetailsFragment fragment;

    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked id is looked up in the cached radioGroupRide view, not in the radioGroup
        // argument. The not-null check throws if no child has that id, for example when a cleared
        // selection reports -1.
        View v = ((RadioGroup)this.fragment.findCachedView(ViewIds.radioGroupRide)).findViewById(checkedId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object)v, "radioGroupRide.findViewById<View>(checkedId)");
        Object checkedTag = v.getTag();
        // A missing tag or a tag of another type becomes null, so that button leaves mModel
        // untouched.
        if (!(checkedTag instanceof Integer)) {
            checkedTag = null;
        }

        Integer rideTypeId = (Integer)checkedTag;
        if (rideTypeId != null) {
            // The tag is unboxed to the int ride type that the model copy takes.
            int rideType = (Integer)rideTypeId;
            VehicleDetailsPresenter p = this.fragment.getPresenter();
            VehicleDetailsModel model = p.mModel;
            // mModel must be initialized before any button is checked, or an uninitialized
            // property exception is thrown.
            if (model == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mModel");
                throw null;
            }
            // mModel is replaced, but neither updateFields nor invalidateOptionMenu is called.
            p.mModel = VehicleDetailsModel.copyWithDefaults(model, null, null, null, rideType, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, 33554423);
        }

    }

    public VehicleDetailsRideTypeListener(VehicleDetailsFragment f) {
        fragment = f;
    }
}
