/*
 * Passes a picked vehicle type to SelectVehicleTypeFragment's onVehicleTypeSelected callback and
 * then dismisses the fragment; clicks on anything but a VehicleTypeItem are ignored.
 */
package app.navigation.settings;

import android.view.View;

import app.handbook.items.VehicleTypeItem;

public final class SelectItemClickListener implements com.xwray.groupie.OnItemClickListener {

    public final SelectVehicleTypeFragment owner;

    public SelectItemClickListener(SelectVehicleTypeFragment owner) {
        this.owner = owner;
    }

    @Override public final void onItemClick(com.xwray.groupie.Item<?> item, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (item instanceof VehicleTypeItem) {
            kotlin.jvm.functions.Function1 callback = owner.onVehicleTypeSelected;
            // If the callback was never set, UninitializedPropertyAccessException is thrown before
            // anything is dismissed.
            if (callback == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onSelectCallback");
                throw null;
            }

            callback.invoke(((VehicleTypeItem) item).vehicleType);
            // A callback that throws also skips the dismiss.
            owner.dismiss();
        }
    }
}
