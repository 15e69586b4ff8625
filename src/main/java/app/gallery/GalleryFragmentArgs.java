/*
 * Carries the gallery's two navigation arguments, a JSON string of media files and a start
 * position, between a Bundle and a typed value. fromBundle reads and checks a Bundle, and toBundle
 * writes the same two keys back, so a round trip gives an equal object. equals, hashCode and
 * toString all depend on both fields.
 */
package app.gallery;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Never null: the constructor rejects null, and fromBundle fails on a missing or null value.
   */
  public final String mediaFilesJson;

  /**
   * Page index to open; fromBundle falls back to 0 when the bundle lacks the key.
   */
  public final int showPosition;

  public GalleryFragmentArgs(String mediaFilesJson, int showPosition) {
    Intrinsics.checkNotNullParameter(mediaFilesJson, "mediaFilesJson");
    this.mediaFilesJson = mediaFilesJson;
    this.showPosition = showPosition;
  }

  public static final GalleryFragmentArgs fromBundle(Bundle bundle) {
    String mediaFilesJson;
    int showPosition;
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Set before any read so that values stored in the Bundle are unparcelled with this class's
    // loader.
    bundle.setClassLoader(GalleryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mediaFilesJson")) {
      mediaFilesJson = bundle.getString("mediaFilesJson");
      if (mediaFilesJson != null) {
        if (bundle.containsKey("showPosition")) {
          showPosition = bundle.getInt("showPosition");
        } else {
          showPosition = 0;
        }
        return new GalleryFragmentArgs(mediaFilesJson, showPosition);
      }
      // A key that is present but holds null fails here with its own message, apart from the
      // missing-key case below.
      throw new IllegalArgumentException("Argument \"mediaFilesJson\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException("Required argument \"mediaFilesJson\" is missing and does not have an android:defaultValue");
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof GalleryFragmentArgs) {
        GalleryFragmentArgs galleryfragmentargs = (GalleryFragmentArgs)other;
        if (Intrinsics.areEqual(this.mediaFilesJson, galleryfragmentargs.mediaFilesJson) && this.showPosition == galleryfragmentargs.showPosition)
          return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String str = this.mediaFilesJson;
    // Example: mediaFilesJson "a" (hash 97) and showPosition 2 give 97 * 31 + 2 = 3009.
    return ((str != null) ? str.hashCode() : 0) * 31 + this.showPosition;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder("GalleryFragmentArgs(mediaFilesJson=");
    stringBuilder.append(this.mediaFilesJson);
    stringBuilder.append(", showPosition=");
    stringBuilder.append(this.showPosition);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    // These keys match the ones fromBundle reads, which keeps the round trip intact.
    bundle.putString("mediaFilesJson", this.mediaFilesJson);
    bundle.putInt("showPosition", this.showPosition);
    return bundle;
  }
}
