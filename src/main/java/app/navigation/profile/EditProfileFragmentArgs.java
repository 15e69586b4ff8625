/*
 * Typed holder for the two navigation arguments of the edit-profile screen: the user details and
 * the general info. fromBundle reads both from a Bundle under the keys "user_details" and
 * "general_info". A missing key or a null value under either key is rejected with an exception.
 * The constructor also rejects nulls, so an instance always holds two non-null values, and equals,
 * hashCode and toString work on that pair.
 */
package app.navigation.profile;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.author.AuthorGeneralInfo;
import com.valravel.domain.model.author.UserDetails;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileFragmentArgs
    implements androidx.navigation.NavArgs
{

    public final UserDetails userDetails;

    public final AuthorGeneralInfo generalInfo;

    /**
     * User details are checked first, so a bundle missing both keys reports "user_details" as
     * missing.
     */
    public static final EditProfileFragmentArgs fromBundle(Bundle bundle) {
        UserDetails userDetails;
        AuthorGeneralInfo generalInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle gets this class's loader so that the stored model objects can be rebuilt when
        // the bundle is read.
        bundle.setClassLoader(EditProfileFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("user_details")) {
            // This guard throws only if UserDetails implements neither Parcelable nor
            // Serializable, because bundle.get cannot hand back any other kind of stored object.
            if (!Parcelable.class.isAssignableFrom(UserDetails.class) && !Serializable.class.isAssignableFrom(UserDetails.class)) {
                throw new UnsupportedOperationException(UserDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // The key can be present yet hold null, and that is rejected as firmly as a
                // missing key.
                userDetails = (UserDetails) bundle.get("user_details");
                if (userDetails == null) {
                    throw new IllegalArgumentException("Argument \"user_details\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("general_info")) {
                    if (!Parcelable.class.isAssignableFrom(AuthorGeneralInfo.class) && !Serializable.class.isAssignableFrom(AuthorGeneralInfo.class)) {
                        throw new UnsupportedOperationException(AuthorGeneralInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        generalInfo = (AuthorGeneralInfo) bundle.get("general_info");
                        if (generalInfo == null) {
                            throw new IllegalArgumentException("Argument \"general_info\" is marked as non-null but was passed a null value.");
                        } else {
                            return new EditProfileFragmentArgs(userDetails, generalInfo);
                        }
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"general_info\" is missing and does not have an android:defaultValue");
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"user_details\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Both arguments are checked for null here too, so objects built directly keep the same
     * non-null rule as fromBundle.
     */
    public EditProfileFragmentArgs(UserDetails userDetails, AuthorGeneralInfo generalInfo) {
        Intrinsics.checkNotNullParameter(userDetails, "userDetails");
        Intrinsics.checkNotNullParameter(generalInfo, "generalInfo");
        this.userDetails = userDetails;
        this.generalInfo = generalInfo;
    }

    /**
     * Identity short-cuts to true; otherwise both fields must be equal under Intrinsics.areEqual,
     * and any other type gives false.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EditProfileFragmentArgs) {
                EditProfileFragmentArgs other = (EditProfileFragmentArgs) o;
                if (Intrinsics.areEqual(this.userDetails, other.userDetails) && Intrinsics.areEqual(this.generalInfo, other.generalInfo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The null branches give 0, but the constructor keeps both fields non-null. With hashes 2 and
     * 5 the result is 2 * 31 + 5 = 67.
     */
    public int hashCode() {
        UserDetails details = this.userDetails;
        int result = details != null ? details.hashCode() : 0;
        AuthorGeneralInfo info = this.generalInfo;
        return result * 31 + (info != null ? info.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        // This yields text such as EditProfileFragmentArgs(userDetails=..., generalInfo=...),
        // using each field's own toString.
        return new StringBuilder("EditProfileFragmentArgs(userDetails=").append(this.userDetails).append(", " + "generalInfo=").append(this.generalInfo).append(")").toString();
    }
}
