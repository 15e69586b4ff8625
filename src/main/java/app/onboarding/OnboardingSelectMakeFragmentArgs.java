package app.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.handbook.VehicleType;

import java.io.Serializable;

/**
 * An argument class for onboarding car make selection step.
 *
 * @param vehicleType vehicle type chosen.
 */
public final class OnboardingSelectMakeFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Never null once built, because both the constructor and fromBundle reject null.
     */
    public final VehicleType vehicleType;

    public OnboardingSelectMakeFragmentArgs(VehicleType vehicleType) {
        k0.k.b.g.e(vehicleType, "vehicleType");
        this.vehicleType = vehicleType;
    }

    public static final OnboardingSelectMakeFragmentArgs fromBundle(Bundle bundle) {
        k0.k.b.g.e(bundle, "bundle");
        // Set before reading so the Bundle can unmarshal the app's own Parcelable or Serializable
        // classes.
        bundle.setClassLoader(OnboardingSelectMakeFragmentArgs.class.getClassLoader());
        // Checks run in this order: missing key, unsupported type, null value. Each fails with its
        // own exception and never returns a partial object.
        if (bundle.containsKey("vehicle_type")) {
            if (Parcelable.class.isAssignableFrom(VehicleType.class) || Serializable.class.isAssignableFrom(VehicleType.class)) {
                VehicleType vehicleType = (VehicleType) bundle.get("vehicle_type");
                if (vehicleType == null) {
                    throw new IllegalArgumentException("Argument \"vehicle_type\" is marked as non-null but was passed a null value.");
                } else {
                    return new OnboardingSelectMakeFragmentArgs(vehicleType);
                }
            } else {
                throw new UnsupportedOperationException(VehicleType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"vehicle_type\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object other) {
        // An identical reference is equal at once. Any other object must be this class with an
        // equal vehicleType, so null is never equal.
        if (this != other) {
            if (other instanceof OnboardingSelectMakeFragmentArgs) {
                OnboardingSelectMakeFragmentArgs otherArgs = (OnboardingSelectMakeFragmentArgs) other;
                if (k0.k.b.g.a(this.vehicleType, otherArgs.vehicleType)) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        VehicleType vehicleType = this.vehicleType;
        // Equal args give equal hashes because this and equals both use only vehicleType.
        int result = vehicleType != null ? vehicleType.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        String result = "OnboardingSelectMakeFragmentArgs(vehicleType=" + this.vehicleType + ")";
        return result;
    }
}
