/*
 * On click, passes a one-element list holding this listener's media, with index 0, to the owning
 * MediaGalleryItem's onMediaSelected.
 */
package app.post.items;

import android.view.View;

import com.valravel.domain.model.media.Media;

import app.util.ViewUtils;

public final class MediaClickListener implements View.OnClickListener {
    public final MediaGalleryItem item;
    public final Media media;

    public MediaClickListener(MediaGalleryItem item, View view, Media media) {
      this.item = item;
      this.media = media;
    }

    @Override
    public final void onClick(View view) {
      this.item.onMediaSelected.invoke(kotlin.collections.CollectionsKt.listOf(this.media), 0);
    }
  }
