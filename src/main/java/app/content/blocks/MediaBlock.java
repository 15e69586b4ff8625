package app.content.blocks;

import com.valravel.domain.model.media.MediaType;

public final class MediaBlock extends MediaItem {
    public final String caption;

    public MediaBlock(String url, MediaType mediaType, long size, String caption) {
        // Only the caption is kept in this class.
        super(url, mediaType, size);
        this.caption = caption;
    }
}
