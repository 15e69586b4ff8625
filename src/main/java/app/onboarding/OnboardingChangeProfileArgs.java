/*
 * Holds the single required navigation argument of the onboarding profile screen, a non-null
 * UserDetails. fromBundle rejects a bundle that lacks the key or holds null under it, and the
 * constructor rejects null, so every instance has details set.
 */
package app.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.author.UserDetails;

import java.io.Serializable;

public final class OnboardingChangeProfileArgs
    implements androidx.navigation.NavArgs {

  public final UserDetails details;

  public static final OnboardingChangeProfileArgs fromBundle(Bundle bundle) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
    // The class loader is set before reading so the bundle can unpack UserDetails using the app's
    // classes.
    bundle.setClassLoader(OnboardingChangeProfileArgs.class.getClassLoader());
    // Unlike an optional argument, a missing key is an error here because there is no default
    // value.
    if (!bundle.containsKey("details")) {
      throw new IllegalArgumentException(
          "Required argument \"details\" is missing and does not have an android:defaultValue");
    }
    UserDetails details = null;
    // If UserDetails is neither Parcelable nor Serializable, this throws
    // UnsupportedOperationException even when the key is present.
    if (Parcelable.class.isAssignableFrom(UserDetails.class) || Serializable.class.isAssignableFrom(
        UserDetails.class)) {
      details = (UserDetails) bundle.get("details");
      if (details == null) {
        throw new IllegalArgumentException(
            "Argument \"details\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new UnsupportedOperationException(UserDetails.class.getName()
          + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return new OnboardingChangeProfileArgs(details);
  }

  public OnboardingChangeProfileArgs(UserDetails details) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(details, "details");
    this.details = details;
  }

  @Override
  public boolean equals(Object other) {
    // Two instances are equal when they are the same object or when areEqual returns true for
    // their details.
    if (this != other) {
      if (!(other instanceof OnboardingChangeProfileArgs)) {
        return false;
      }

      OnboardingChangeProfileArgs that = (OnboardingChangeProfileArgs) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.details, that.details)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    UserDetails userDetails = this.details;
    return userDetails != null ? userDetails.hashCode() : 0;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OnboardingChangeProfileFragmentArgs(details=");
    sb.append(this.details);
    sb.append(")");
    return sb.toString();
  }
}
