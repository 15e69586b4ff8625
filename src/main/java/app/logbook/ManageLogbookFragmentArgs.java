/*
 * Navigation arguments for the manage-logbook screen: a non-null slug and a non-null
 * AuthorGeneralInfo, read from a Bundle under the keys slug and general_info. fromBundle validates
 * in a fixed order: slug present, slug non-null, general_info present, the type supports
 * Parcelable or Serializable, and general_info non-null. It throws at the first failure. The
 * constructor repeats both non-null checks, and equals, hashCode and toString cover both fields.
 */
package app.logbook;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.author.AuthorGeneralInfo;

import java.io.Serializable;

public final class ManageLogbookFragmentArgs implements androidx.navigation.NavArgs {
    public final String slug;
    public final AuthorGeneralInfo generalInfo;

    public static final ManageLogbookFragmentArgs fromBundle(Bundle bundle) {
        // Sets the bundle's class loader so that AuthorGeneralInfo can be unparcelled with this
        // app's classes.
        bundle.setClassLoader(ManageLogbookFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("slug")) {
            throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
        } else {
            String str = bundle.getString("slug");
            if (str != null) {
                if (!bundle.containsKey("general_info")) {
                    throw new IllegalArgumentException("Required argument \"general_info\" is missing and does not have an android:defaultValue");
                } else {
                    AuthorGeneralInfo authorInfo;
                    // This tests the class, not the stored value, so if AuthorGeneralInfo
                    // implements neither interface every call fails here.
                    if (!Parcelable.class.isAssignableFrom(AuthorGeneralInfo.class) && !Serializable.class.isAssignableFrom(AuthorGeneralInfo.class)) {
                        throw new UnsupportedOperationException(AuthorGeneralInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        // Bundle.get returns Object, so a value of another type under general_info
                        // throws ClassCastException at this cast.
                        authorInfo = (AuthorGeneralInfo)bundle.get("general_info");
                        if (authorInfo != null) {
                            return new ManageLogbookFragmentArgs(str, authorInfo);
                        } else {
                            throw new IllegalArgumentException("Argument \"general_info\" is marked as non-null but was passed a null value.");
                        }
                    }
                }
            } else {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
        }
    }
    public ManageLogbookFragmentArgs(String str, AuthorGeneralInfo authorGeneralInfo) {
        // Both null checks run before either field is set, so every constructed instance holds two
        // non-null values.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "slug");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorGeneralInfo, "generalInfo");
        this.slug = str;
        this.generalInfo = authorGeneralInfo;
    }
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ManageLogbookFragmentArgs) {
                ManageLogbookFragmentArgs other = (ManageLogbookFragmentArgs)object;
                // Equality needs both the slug and the author info to be equal.
                return kotlin.jvm.internal.Intrinsics.areEqual(this.slug, other.slug) && kotlin.jvm.internal.Intrinsics.areEqual(this.generalInfo, other.generalInfo);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.slug;
        // The hash is 31 * h(slug) + h(generalInfo); the null fallbacks cannot apply because the
        // constructor rejects null.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        AuthorGeneralInfo authorGeneralInfo = this.generalInfo;
        return hashCode + (authorGeneralInfo != null ? authorGeneralInfo.hashCode() : 0);
    }

    public String toString() {
        // For example, this builds ManageLogbookFragmentArgs(slug=abc, generalInfo=...), with
        // generalInfo shown in its own toString form.
        StringBuilder v = new StringBuilder("ManageLogbookFragmentArgs(slug=");
        v.append(this.slug);
        v.append(", ");
        v.append("generalInfo=");
        v.append(this.generalInfo);
        v.append(")");
        return v.toString();
    }
}
