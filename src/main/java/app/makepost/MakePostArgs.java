/*
 * Carries the navigation arguments of the post-making screen: an optional post to edit, an
 * optional default author and a flag for short-video posts. fromBundle reads them from a Bundle
 * and toBundle writes them under the same three keys. While Post and Author are Parcelable or
 * Serializable, a round trip through toBundle then fromBundle gives an equal object. Equality and
 * hashing cover all three fields.
 */
package app.makepost;

import android.os.Bundle;
import android.os.Parcelable;

import com.valravel.domain.model.author.Author;
import com.valravel.domain.model.posts.Post;

import java.io.Serializable;

public final class MakePostArgs
    implements androidx.navigation.NavArgs {

  /**
   * May be null: the no-argument constructor sets it to null, and fromBundle does too when the key
   * is absent or holds null.
   */
  public final Post postForEdit;
  public final Author defaultAuthor;
  public final boolean isShortVideoPostMake;

  /**
   * These defaults match what fromBundle returns for an empty bundle: no post, no author, flag
   * false.
   */
  public MakePostArgs() {
    this(null, null, false);
  }

  /**
   * Every key is optional, so a missing key gives null or false instead of an error. The bundle
   * must not be null, because containsKey is called on it directly.
   */
  public static final MakePostArgs fromBundle(Bundle bundle) {
    boolean hasPostForEdit = bundle.containsKey("postForEdit");
    Post postForEdit = null;
    if (hasPostForEdit) {
      // This check fails only when Post is neither Parcelable nor Serializable. In that case a
      // present key throws UnsupportedOperationException instead of being cast.
      if (Parcelable.class.isAssignableFrom(Post.class) || Serializable.class.isAssignableFrom(Post.class)) {
        postForEdit = (Post) bundle.get("postForEdit");
      } else {
        throw new UnsupportedOperationException((Post.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum."));
      }
    }

    Author default_author = null;
    if (bundle.containsKey("default_author")) {
      if (Parcelable.class.isAssignableFrom(Author.class)
          || Serializable.class.isAssignableFrom(Author.class)) {
        default_author = (Author) bundle.get("default_author");
      } else {
        throw new UnsupportedOperationException((Author.class.getName() +
            " must implement Parcelable or Serializable or must be an Enum."));
      }
    }

    boolean isShortVideoPostMake;
    if (bundle.containsKey("isShortVideoPostMake")) {
      isShortVideoPostMake = bundle.getBoolean("isShortVideoPostMake");
    } else {
      isShortVideoPostMake = false;
    }
    return new MakePostArgs(postForEdit, default_author, isShortVideoPostMake);
  }

  public MakePostArgs(Post postForEdit, Author defaultAuthor,
      boolean isShortVideoPostMake) {
    this.postForEdit = postForEdit;
    this.defaultAuthor = defaultAuthor;
    this.isShortVideoPostMake = isShortVideoPostMake;
  }

  /**
   * When the types qualify, all three keys are always written, even for null values, so fromBundle
   * later sees them as present. A type that is neither Parcelable nor Serializable is left out.
   * Parcelable is tested first, so a type that implements both is stored as a Parcelable.
   */
  public final Bundle toBundle() {
    Bundle result = new Bundle();
    if (Parcelable.class.isAssignableFrom(Post.class)) {
      result.putParcelable("postForEdit", (Parcelable) (Object) this.postForEdit);
    } else if (Serializable.class.isAssignableFrom(Post.class)) {
      result.putSerializable("postForEdit", this.postForEdit);
    }
    if (Parcelable.class.isAssignableFrom(Author.class)) {
      result.putParcelable("default_author", (Parcelable) (Object) this.defaultAuthor);
    } else if (Serializable.class.isAssignableFrom(Author.class)) {
      result.putSerializable("default_author", this.defaultAuthor);
    }
    result.putBoolean("isShortVideoPostMake", this.isShortVideoPostMake);
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MakePostArgs)) {
      return false;
    }
    MakePostArgs args = (MakePostArgs) o;
    // areEqual treats two nulls as equal, so two argument sets that both lack a post compare equal
    // on this field.
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.postForEdit, args.postForEdit)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.defaultAuthor, args.defaultAuthor)) return false;
    if (this.isShortVideoPostMake != args.isShortVideoPostMake) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    Post post = this.postForEdit;

    // Fields are combined with a multiplier of 31 and null counts as 0. For example, no post, no
    // author and the flag true give (0*31 + 0)*31 + 1 = 1.
    int hashCode1 = (post != null ? post.hashCode() : 0) * 31;
    Author author = this.defaultAuthor;
    hashCode1 = (hashCode1 + (author != null ? author.hashCode() : 0)) * 31;

    int i = this.isShortVideoPostMake ? 1 : 0;
    return hashCode1 + i;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MakePostFragmentArgs(postForEdit=");
    sb.append(this.postForEdit);
    sb.append(", defaultAuthor=");
    sb.append(this.defaultAuthor);
    sb.append(", isShortVideoPostMake=");
    return sb.append(this.isShortVideoPostMake).append(")").toString();
  }
}
