package app.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.handbook.HandbookMake;
import com.valravel.domain.model.handbook.VehicleType;

import java.io.Serializable;

/**
 * An argument class for onboarding car model selection step.
 *
 * @param make selected car make.
 * @param vehicleType selected vehicle type.
 */
public final class OnboardingSelectModelFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Neither field is ever null once built, because the constructor and fromBundle both reject
     * null.
     */
    public final HandbookMake make;
    public final VehicleType vehicleType;

    public OnboardingSelectModelFragmentArgs(HandbookMake make, VehicleType vehicleType) {
        k0.k.b.g.e(make, "make");
        k0.k.b.g.e(vehicleType, "vehicleType");
        this.make = make;
        this.vehicleType = vehicleType;
    }

    public static final OnboardingSelectModelFragmentArgs fromBundle(Bundle bundle) {
        k0.k.b.g.e(bundle, "bundle");
        // Set before reading so the Bundle can unmarshal the app's own Parcelable or Serializable
        // classes.
        bundle.setClassLoader(OnboardingSelectModelFragmentArgs.class.getClassLoader());
        // "make" is fully validated before "vehicle_type" is examined, so a bundle missing both
        // reports only the missing make. Every failure throws rather than returning a partial
        // object.
        if (bundle.containsKey("make")) {
            if (Parcelable.class.isAssignableFrom(HandbookMake.class) || Serializable.class.isAssignableFrom(HandbookMake.class)) {
                HandbookMake make = (HandbookMake) bundle.get("make");
                if (make == null) {
                    throw new IllegalArgumentException("Argument \"make\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("vehicle_type")) {
                    if (Parcelable.class.isAssignableFrom(VehicleType.class) || Serializable.class.isAssignableFrom(VehicleType.class)) {
                        VehicleType vehicleType = (VehicleType) bundle.get("vehicle_type");
                        if (vehicleType == null) {
                            throw new IllegalArgumentException("Argument \"vehicle_type\" is marked as non-null but was passed a null value.");
                        } else {
                            return new OnboardingSelectModelFragmentArgs(make, vehicleType);
                        }
                    } else {
                        throw new UnsupportedOperationException(VehicleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"vehicle_type\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new UnsupportedOperationException(HandbookMake.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"make\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public String toString() {
        String result = "OnboardingSelectModelFragmentArgs(make=" + this.make + ", vehicleType=" + this.vehicleType + ")";
        return result;
    }

    @Override
    public int hashCode() {
        HandbookMake make = this.make;
        // Example: a make hash of 2 and a vehicle type hash of 5 give 2 * 31 + 5 = 67. Field order
        // matters, since swapping them changes the result.
        int result = (make != null ? make.hashCode() : 0) * 31;
        VehicleType vehicleType = this.vehicleType;
        return result + (vehicleType != null ? vehicleType.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnboardingSelectModelFragmentArgs) {
                OnboardingSelectModelFragmentArgs otherArgs = (OnboardingSelectModelFragmentArgs) other;
                // Both fields must match. A null or foreign object is never equal.
                if (k0.k.b.g.a(this.make, otherArgs.make) && k0.k.b.g.a(this.vehicleType, otherArgs.vehicleType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
