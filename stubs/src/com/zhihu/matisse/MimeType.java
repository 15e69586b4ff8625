// Stand-in for Matisse (com.zhihu.matisse, the image picker; not served by Maven Central): only what the app calls.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** The image and video types the picker offers. */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp"), MP4("video/mp4"), QUICKTIME("video/quicktime");

    final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.range(JPEG, WEBP);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
