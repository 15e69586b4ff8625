package app.author.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import k0.k.b.g;

/**
 * Navigation arguments for the author media screen. author_slug is required and must not be null.
 */
public final class AuthorMediaArgs implements NavArgs {

  public final String authorSlug;

  public static final AuthorMediaArgs fromBundle(Bundle bundle) {
    g.e(bundle, "bundle");
    // The class loader is set before any read so app-defined classes in the bundle can be
    // unparcelled.
    bundle.setClassLoader(AuthorMediaArgs.class.getClassLoader());
    // A missing key and a stored null value raise different IllegalArgumentException messages.
    if (bundle.containsKey("author_slug")) {
      String slug = bundle.getString("author_slug");
      if (slug != null) {
        return new AuthorMediaArgs(slug);
      }
      throw new IllegalArgumentException("Argument \"author_slug\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException("Required argument \"author_slug\" is missing and does not have an android:defaultValue");
  }

  public AuthorMediaArgs(String authorSlug) {
    g.e(authorSlug, "authorSlug");
    this.authorSlug = authorSlug;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof AuthorMediaArgs) {
        AuthorMediaArgs authorMediaArgs = (AuthorMediaArgs) obj;
        if (g.a(this.authorSlug, authorMediaArgs.authorSlug)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String slug = this.authorSlug;
    if (slug != null) {
      return slug.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    // The label reads AuthorMediaFragmentArgs, not this class's name.
    return new StringBuilder("AuthorMediaFragmentArgs(authorSlug=").append(this.authorSlug).append(")").toString();
  }
}
