package app.author.verification;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.author.Author;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import k0.k.b.g;

/**
 * Arguments for the author verification screen. Carries one required, non-null Author.
 */
public final class AuthorVerificationFragmentArgs implements NavArgs {

  public final Author author;

  public static final AuthorVerificationFragmentArgs fromBundle(Bundle bundle) {
    g.e(bundle, "bundle");
    // Must precede bundle.get so a parcelled Author can be recreated with the app's classes.
    bundle.setClassLoader(AuthorVerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("author")) {
      // Even when the key exists, an Author that is neither Parcelable nor Serializable leads to
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Author.class) || Serializable.class.isAssignableFrom(Author.class)) {
        Author author = (Author) bundle.get("author");
        if (author != null) {
          return new AuthorVerificationFragmentArgs(author);
        }
        throw new IllegalArgumentException("Argument \"author\" is marked as non-null but was passed a null value.");
      }
      throw new UnsupportedOperationException(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    throw new IllegalArgumentException("Required argument \"author\" is missing and does not have an android:defaultValue");
  }

  public AuthorVerificationFragmentArgs(Author author) {
    g.e(author, "author");
    this.author = author;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof AuthorVerificationFragmentArgs) {
        return g.a(this.author, ((AuthorVerificationFragmentArgs) obj).author);
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Author author = this.author;
    if (author != null) {
      return author.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AuthorVerificationFragmentArgs(author=");
    sb.append(this.author);
    sb.append(")");
    return sb.toString();
  }
}
