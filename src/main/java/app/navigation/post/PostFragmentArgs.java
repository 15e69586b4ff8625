package app.navigation.post;

import android.os.Bundle;

public final class PostFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Never null, because both the constructor and fromBundle reject it.
     */
    public final String slug;
    public final boolean commentFocus;

    public PostFragmentArgs(String slug, boolean commentFocus) {
        k0.k.b.g.e(slug, "slug");
        this.slug = slug;
        this.commentFocus = commentFocus;
    }

    public final Bundle toBundle() {
        // Writes the same keys that fromBundle reads, so a round trip yields an equal object.
        Bundle bundle = new Bundle();
        bundle.putString("slug", this.slug);
        bundle.putBoolean("comment_focus", this.commentFocus);
        return bundle;
    }

    public static final PostFragmentArgs fromBundle(Bundle bundle) {
        k0.k.b.g.e(bundle, "bundle");
        bundle.setClassLoader(PostFragmentArgs.class.getClassLoader());
        String slug;
        if (bundle.containsKey("slug")) {
            slug = bundle.getString("slug");
            boolean commentFocus;
            if (slug != null) {
                // comment_focus is optional and defaults to false when absent. slug has no
                // default.
                if (bundle.containsKey("comment_focus")) {
                    commentFocus = bundle.getBoolean("comment_focus");
                } else {
                    commentFocus = false;
                }

                return new PostFragmentArgs(slug, commentFocus);
            } else {
                throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public String toString() {
        return "PostFragmentArgs(slug=" + this.slug + ", commentFocus=" + this.commentFocus + ")";
    }

    @Override
    public int hashCode() {
        String slug = this.slug;
        // Example: slug "a" hashes to 97, so with commentFocus true the result is 97 * 31 + 1 =
        // 3008.
        int result = (slug != null ? slug.hashCode() : 0) * 31;
        boolean commentFocus = this.commentFocus;
        int focusHash = commentFocus ? 1 : 0;

        return result + focusHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PostFragmentArgs) {
                PostFragmentArgs otherArgs = (PostFragmentArgs) other;
                // Both the slug and the focus flag must match. A null or foreign object is never
                // equal.
                if (k0.k.b.g.a(this.slug, otherArgs.slug) && this.commentFocus == otherArgs.commentFocus) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
