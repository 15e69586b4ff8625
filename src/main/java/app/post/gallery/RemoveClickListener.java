/*
 * Tap handler for a MediaItem's delete button: it invokes the item's removeCallback with that
 * item's Uri, read at click time.
 */
package app.post.gallery;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener {
    public final MediaItem mediaItem;

    public RemoveClickListener(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(View it) {
        MediaItem mediaItem = this.mediaItem;
        mediaItem.removeCallback.invoke(mediaItem.uri);
    }
}
