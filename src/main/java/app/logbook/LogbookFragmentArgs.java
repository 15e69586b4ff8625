/*
 * Navigation arguments for the logbook screen, holding one non-null slug. fromBundle reads it from
 * and toBundle writes it to the key slug, so the two calls round-trip.
 */
package app.logbook;

import android.os.Bundle;

public final class LogbookFragmentArgs implements androidx.navigation.NavArgs {
    public final String slug;

    public static final LogbookFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(LogbookFragmentArgs.class.getClassLoader());
        // A missing key and a key that holds null both throw IllegalArgumentException, each with
        // its own message.
        if (!bundle.containsKey("slug")) {
            throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
        } else {
            String str = bundle.getString("slug");
            if (str != null) {
                return new LogbookFragmentArgs(str);
            } else {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
        }
    }
    public LogbookFragmentArgs(String str) {
        // Null is rejected at construction, so slug is never null afterwards and the null branches
        // in hashCode never apply.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "slug");
        this.slug = str;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // This uses the same key that fromBundle reads, so fromBundle(toBundle()) gives an equal
        // object.
        bundle.putString("slug", this.slug);
        return bundle;
    }

    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof LogbookFragmentArgs) {
                LogbookFragmentArgs other = (LogbookFragmentArgs)object;
                return kotlin.jvm.internal.Intrinsics.areEqual(this.slug, other.slug);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.slug;
        // This equals the slug's own hash, which keeps it consistent with equals on that one
        // field.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return new StringBuilder("LogbookFragmentArgs(slug=").append(this.slug).append(")").toString();
    }
}
