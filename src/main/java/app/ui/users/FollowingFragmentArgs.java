/*
 * Carries a single required navigation argument, the non-null string slug; fromBundle builds an
 * instance from a Bundle, failing on a missing key or a null value, and equals, hashCode and
 * toString use slug alone.
 */
package app.ui.users;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FollowingFragmentArgs implements androidx.navigation.NavArgs {
    public final String slug;

    public FollowingFragmentArgs(String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        this.slug = slug;
    }

    public static final FollowingFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FollowingFragmentArgs.class.getClassLoader());
        // An absent key and a key present with a null value throw IllegalArgumentException with
        // different messages.
        if (!bundle.containsKey("slug")) {
            throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
        } else {
            String slug = bundle.getString("slug");
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            } else {
                // Example: a bundle with "slug" set to "abc" gives FollowingFragmentArgs(slug=abc)
                // from toString.
                return new FollowingFragmentArgs(slug);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FollowingFragmentArgs) {
                FollowingFragmentArgs other = (FollowingFragmentArgs) o;
                if (Intrinsics.areEqual(this.slug, other.slug)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String slug = this.slug;
        // Hashing slug alone keeps the hash consistent with equals, which also compares only slug.
        return slug != null ? slug.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FollowingFragmentArgs(slug=");
        builder.append(this.slug);
        builder.append(")");
        return builder.toString();
    }
}
