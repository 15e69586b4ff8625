/*
 * Opens one media item from the repost screen. A click passes onGalleryItemClicked a one-element
 * list holding the stored media, with start index 0.
 */
package app.quabetix.repost;

import android.view.View;

import com.valravel.domain.model.media.Media;
import com.valravel.motority.ui.fragment.quabetix.repost.MakeRepostFragment;

import java.util.List;

public final class RepostMediaClickListener implements
                                                    View.OnClickListener {
  public final Media media;
  public final MakeRepostFragment fragment;

  public RepostMediaClickListener(Media media, MakeRepostFragment fragment, List list, View view) {
    this.media = media;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // singletonList is immutable, so onGalleryItemClicked cannot add to or remove from it.
    this.fragment.onGalleryItemClicked(java.util.Collections.singletonList(this.media), 0);
  }
}
