/*
 * Identifies what an interaction points at by a required slug and an optional media. It overrides
 * no equals or hashCode, so the areEqual check in Interaction compares targets by identity.
 */
package app.interaction2;

import com.valravel.domain.model.media.Media;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionTarget {

  public final String slug;
  public final Media media;

  // name is accepted but not kept
  public InteractionTarget(String slug, String name, Media media) {
    Intrinsics.checkNotNullParameter(slug, "slug");
    this.slug = slug;
    this.media = media;
  }
}
