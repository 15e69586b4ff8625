/*
 * Holds an optional channel slug for navigation, read from a Bundle by fromBundle and written back
 * by toBundle, with equality on the slug.
 */
package ui.channel.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelArgs implements NavArgs {

  public final String slug;

  public ChannelArgs() {
    this.slug = null;
  }

  public ChannelArgs(String slug) {
    this.slug = slug;
  }

  public static final ChannelArgs fromBundle(Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    bundle.setClassLoader(ChannelArgs.class.getClassLoader());
    // A missing "slug" key is not an error here: it yields null, the same as a key mapped to null.
    String slug = null;
    if (bundle.containsKey("slug")) {
      slug = bundle.getString("slug");
    }
    return new ChannelArgs(slug);
  }

  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    // The key is written even when slug is null, so fromBundle(toBundle()) gives back an equal
    // ChannelArgs in both cases.
    bundle.putString("slug", this.slug);
    return bundle;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ChannelArgs) {
        return Intrinsics.areEqual(this.slug, ((ChannelArgs) obj).slug);
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String slug = this.slug;
    if (slug != null) {
      return slug.hashCode();
    }
    return 0;
  }

  @Override
  public String toString() {
    return new StringBuilder("ChannelFragmentArgs(slug=").append(this.slug).append(")").toString();
  }
}
