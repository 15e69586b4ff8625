/*
 * Maps a paged media-list response into a MediaList by sending each item through
 * MediaResponseMapper.toMedia and copying the paging numbers, with count used as the limit.
 */
package app.mapping.media;

import com.valravel.data.model.response.media.MediaListResponse;
import com.valravel.data.model.response.media.MediaResponse;
import com.valravel.domain.model.media.Media;

import java.util.ArrayList;

import app.media.list.MediaList;
import kotlin.collections.CollectionsKt;

public final class MediaListResponseMapper {

    public static final MediaListResponseMapper INSTANCE = new MediaListResponseMapper();

    public final MediaList toPagedMediaList(MediaListResponse source) {
        // items must be non-null; order is preserved, and an empty list yields an empty page.
        Iterable<MediaResponse> mediaItems = source.items;
        ArrayList<Media> uiItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaItems, 10));

        for (MediaResponse mediaResponse : mediaItems) {
            MediaResponseMapper mr = MediaResponseMapper.INSTANCE;
            Media m = mr.toMedia(mediaResponse);
            uiItems.add(m);
        }
        int currentPage = source.getCurrentPage();
        int lastPage = source.getLastPage();
        int total = source.total;
        int limit = source.count;

        return new MediaList(uiItems, currentPage, lastPage, total, limit);
    }
}
