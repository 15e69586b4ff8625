/*
 * Holds one required, non-null string navigation argument, slug; fromBundle reads it from a Bundle
 * and rejects a missing key or a null value, while equals, hashCode and toString all depend only
 * on slug.
 */
package app.ui.users;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FollowersFragmentArgs implements androidx.navigation.NavArgs {
    public final String slug;

    public FollowersFragmentArgs(String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        this.slug = slug;
    }

    public static final FollowersFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FollowersFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null are told apart, so each gets its own
        // IllegalArgumentException message.
        if (!bundle.containsKey("slug")) {
            throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
        } else {
            String slug = bundle.getString("slug");
            if (slug == null) {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            } else {
                // For example, a bundle mapping "slug" to "abc" yields an instance whose toString
                // is FollowersFragmentArgs(slug=abc).
                return new FollowersFragmentArgs(slug);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FollowersFragmentArgs) {
                FollowersFragmentArgs other = (FollowersFragmentArgs) o;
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
        // Uses slug's hash, so instances that equals treats as equal hash alike.
        return slug != null ? slug.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FollowersFragmentArgs(slug=");
        builder.append(this.slug);
        builder.append(")");
        return builder.toString();
    }
}
