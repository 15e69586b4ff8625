/*
 * Carries the author slug for the tags screen into a navigation Bundle and back, with equality and
 * hashing based on the slug alone.
 */
package app.author.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorTagsFragmentArgs implements NavArgs {
    public final String authorSlug;

    /**
     * There are two separate failures: the "author_slug" key is absent, or the key is present but
     * holds null. The class loader is set on the bundle before any value is read from it.
     */
    public static final AuthorTagsFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AuthorTagsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("author_slug")) {
            throw new IllegalArgumentException("Required argument \"author_slug\" is missing and does not have an android:defaultValue");
        }
        String authorSlug = bundle.getString("author_slug");
        if (authorSlug == null) {
            throw new IllegalArgumentException("Argument \"author_slug\" is marked as non-null but was passed a null value.");
        }
        return new AuthorTagsFragmentArgs(authorSlug);
    }

    public AuthorTagsFragmentArgs(String authorSlug) {
        Intrinsics.checkParameterIsNotNull(authorSlug, "authorSlug");
        this.authorSlug = authorSlug;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when it is the same instance, or another instance whose slug is equal. hashCode
        // agrees with this by hashing the slug alone.
        if (this != obj) {
            if (obj instanceof AuthorTagsFragmentArgs) {
                if (Intrinsics.areEqual(this.authorSlug, ((AuthorTagsFragmentArgs) obj).authorSlug)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.authorSlug;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "AuthorTagsFragmentArgs(authorSlug=" + this.authorSlug + ")";
    }
}
