/*
 * Converts one media response into a domain Media: it resolves the type string to a MediaType and
 * defaults a missing size to 0, while the other fields are copied unchanged.
 */
package app.mapping.media;

import com.valravel.data.model.response.media.MediaResponse;
import com.valravel.domain.model.media.Media;
import com.valravel.domain.model.media.MediaType;

import java.util.Locale;

public final class MediaResponseMapper {

    public static final MediaResponseMapper INSTANCE = new MediaResponseMapper();


    /**
     * Example: type "image" is upper-cased to "IMAGE" and gives the constant of that name if
     * MediaType has one; a null type, or a name with no constant, gives UNKNOWN.
     */
    public Media toMedia(MediaResponse source) {
        int id = source.id;
        String mimeType = source.mimeType;
        String type = source.type;
        MediaType mediaType = MediaType.UNKNOWN;
        if(type != null) {
            MediaType t = null;
            try {
                Locale locale = Locale.US;
                // Locale.US keeps the conversion independent of the device locale, so names match
                // the enum constants everywhere.
                String upperCase = type.toUpperCase(locale);
                t = MediaType.valueOf(upperCase);
            } catch (IllegalArgumentException e) {
                // unrecognised type names fall back to UNKNOWN
            }
            if (t == null) { t = mediaType; }
            mediaType = t;
        }
        String link = source.link;
        float width = source.width;
        float height = source.height;
        String thumbnailBig = source.thumbnailBig;
        String thumbnailMedium = source.thumbnailMedium;
        String thumbnailSmall = source.thumbnailSmall;
        Long size = source.size;
        // A null size becomes 0, so callers cannot tell a missing size from a zero one.
        long sizeValue = size != null ? size : 0;

        return new Media(id, mimeType, mediaType,
                link, width, height, thumbnailBig, thumbnailMedium,
                thumbnailSmall, sizeValue);
    }
}
