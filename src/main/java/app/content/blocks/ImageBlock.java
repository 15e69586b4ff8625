/*
 * Wraps a Media as a media item whose URL is the full link for a GIF and the default thumbnail for
 * any other type.
 */
package app.content.blocks;

import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;

public final class ImageBlock extends MediaItem {
    public final Media image;

    public ImageBlock(Media media) {
        super(media.type == MediaType.GIF ? media.link : media.defaultThumbnail, media.type, media.size);
        image = media;
    }
}
