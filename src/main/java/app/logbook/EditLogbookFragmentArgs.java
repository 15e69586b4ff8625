/*
 * Navigation arguments for the logbook edit screen: a vehicle details model and a slug, read from
 * a Bundle under the keys vehicle_details and slug. fromBundle checks vehicle_details, then the
 * type, then slug, and throws at the first failure. Once a key is present its value may be null,
 * since neither value is null-checked. equals, hashCode and toString treat the two fields as the
 * object's value.
 */
package app.logbook;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.motority.model.logbook.VehicleDetailsModel;

import java.io.Serializable;

public final class EditLogbookFragmentArgs implements androidx.navigation.NavArgs {
    public final VehicleDetailsModel vehicleDetails;

    public final String slug;

    public static final EditLogbookFragmentArgs fromBundle(Bundle bundle) {
        String string;
        VehicleDetailsModel vehicleDetailsModel;
        // Sets the bundle's class loader so that the stored model can be unparcelled with this
        // app's classes.
        bundle.setClassLoader(EditLogbookFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicle_details")) {
            // The check is on the class, not the stored value, so it gives the same answer on
            // every call.
            if (Parcelable.class.isAssignableFrom(VehicleDetailsModel.class) || Serializable.class.isAssignableFrom(VehicleDetailsModel.class)) {
                // A null stored under the key passes through, and the cast throws
                // ClassCastException if the key holds another type.
                vehicleDetailsModel = (VehicleDetailsModel)bundle.get("vehicle_details");
                if (bundle.containsKey("slug")) {
                    string = bundle.getString("slug");
                    return new EditLogbookFragmentArgs(vehicleDetailsModel, string);
                }
                throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(VehicleDetailsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"vehicle_details\" is missing and does not have an android:defaultValue");
    }

    public EditLogbookFragmentArgs(VehicleDetailsModel vehicleDetailsModel, String str) {
        this.vehicleDetails = vehicleDetailsModel;
        this.slug = str;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof EditLogbookFragmentArgs) {
                EditLogbookFragmentArgs other = (EditLogbookFragmentArgs)object;
                // Two instances are equal when both fields are equal, with null equal to null.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.vehicleDetails, other.vehicleDetails) && kotlin.jvm.internal.Intrinsics.areEqual(this.slug, other.slug);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        VehicleDetailsModel vehicleDetailsModel = this.vehicleDetails;
        // The hash is 31 * h(vehicleDetails) + h(slug), with null counting as 0; for example, both
        // fields null gives 0.
        int hashCode = (vehicleDetailsModel != null ? vehicleDetailsModel.hashCode() : 0) * 31;
        String str = this.slug;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return new StringBuilder("EditLogbookFragmentArgs(vehicleDetails=").append(this.vehicleDetails).append(", slug=").append(this.slug).append(")").toString();
    }
}
