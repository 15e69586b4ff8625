package app.author.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import k0.k.b.g;

/**
 * Arguments for the user authors screen. Both a non-null user slug and the is_current_user flag
 * are required.
 */
public final class UserAuthorsFragmentArgs implements NavArgs {

  public final String userSlug;

  public final boolean isCurrentUser;

  public static final UserAuthorsFragmentArgs fromBundle(Bundle bundle) {
    g.e(bundle, "bundle");
    bundle.setClassLoader(UserAuthorsFragmentArgs.class.getClassLoader());
    // user_slug is checked before is_current_user, so the first failing check decides which
    // exception is thrown.
    if (bundle.containsKey("user_slug")) {
      String slug = bundle.getString("user_slug");
      if (slug != null) {
        // The key is checked explicitly because getBoolean returns false for a missing key, which
        // would hide the absence.
        if (bundle.containsKey("is_current_user")) {
          return new UserAuthorsFragmentArgs(slug, bundle.getBoolean("is_current_user"));
        }
        throw new IllegalArgumentException("Required argument \"is_current_user\" is missing and does not have an android:defaultValue");
      }
      throw new IllegalArgumentException("Argument \"user_slug\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException("Required argument \"user_slug\" is missing and does not have an android:defaultValue");
  }

  public UserAuthorsFragmentArgs(String userSlug, boolean isCurrentUser) {
    g.e(userSlug, "userSlug");
    this.userSlug = userSlug;
    this.isCurrentUser = isCurrentUser;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof UserAuthorsFragmentArgs) {
        UserAuthorsFragmentArgs userAuthorsFragmentArgs = (UserAuthorsFragmentArgs) obj;
        if (!g.a(this.userSlug, userAuthorsFragmentArgs.userSlug) || this.isCurrentUser != userAuthorsFragmentArgs.isCurrentUser) {
          return false;
        }
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String slug = this.userSlug;
    // Uses the 31-multiplier combination. For example, slug hash 10 with true gives 10*31+1 = 311.
    int hashCode = (slug != null ? slug.hashCode() : 0) * 31;
    boolean currentUser = this.isCurrentUser;
    return hashCode + (currentUser ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UserAuthorsFragmentArgs(userSlug=");
    sb.append(this.userSlug);
    sb.append(", isCurrentUser=");
    sb.append(this.isCurrentUser);
    sb.append(")");
    return sb.toString();
  }
}
