/*
 * Holds a list of media items as a content block named "gallery", and bases equality and hashing
 * only on that list.
 */
package app.content.blocks;

import java.util.List;
import java.util.Objects;

public final class GalleryBlock extends NamedMedia {

    public final List<MediaItem> galleryItems;

    /**
     * Builds a new block from the given list alone, leaving this block unchanged.
     */
    public final GalleryBlock copy(List<? extends MediaItem> galleryItems) {
        return new GalleryBlock(galleryItems);
    }

    public boolean equals(Object object) {
        if (this != object) {
            if ((object instanceof GalleryBlock)) {
                GalleryBlock galleryBlock = (GalleryBlock) object;
                if (Objects.equals(galleryItems, galleryBlock.galleryItems)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * A null list hashes to 0, which agrees with equals, where Objects.equals treats two null
     * lists as equal.
     */
    public int hashCode() {
        return galleryItems != null ? galleryItems.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GalleryBlock(gallery=");
        sb.append(galleryItems);
        sb.append(")");
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    public GalleryBlock(List<? extends MediaItem> list) {
        super("gallery");
        // The unchecked cast only narrows the wildcard type; the given list reference is stored
        // directly, with no copy.
        galleryItems = (List<MediaItem>) list;
    }
}
