package app.navigation.settings;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.author.Author;

import java.io.Serializable;

/**
 * Navigation arguments for the settings screen; user is required.
 */
public final class SettingsFragmentArgs implements androidx.navigation.NavArgs {

    public final Author user;

    public SettingsFragmentArgs(Author user) {
        k0.k.b.g.e(user, "user");
        this.user = user;
    }

    @SuppressWarnings("unchecked")
    public static final SettingsFragmentArgs fromBundle(Bundle bundle) {
        k0.k.b.g.e(bundle, "bundle");
        // The class loader must be set before reading, so Bundle can unparcel the app's Author
        // class.
        bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
        // A missing key throws, because the argument has no default value.
        if (bundle.containsKey("user")) {
            Author author;
            // Only a Parcelable or Serializable Author can be read from a Bundle; any other type
            // throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Author.class) || Serializable.class.isAssignableFrom(Author.class)) {
                author = (Author)bundle.get("user");
                // A present key holding null is rejected in the same way as a missing one.
                if (author == null) {
                    throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Author.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return new SettingsFragmentArgs(author);
        } else {
            throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * equals and hashCode use only user, so equal instances always hash alike.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SettingsFragmentArgs) {
                SettingsFragmentArgs otherArgs = (SettingsFragmentArgs)other;
                if (k0.k.b.g.a(user, otherArgs.user)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Author author = user;
        return author != null ? author.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SettingsFragmentArgs(user=");
        builder.append((Object)user);
        builder.append(")");
        return builder.toString();
    }
}
