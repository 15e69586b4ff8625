/*
 * Holds loaded media items together with the current MediaList object.
 */
package app.media2;

import java.util.ArrayList;
import java.util.List;

import com.valravel.domain.model.media.Media;

import app.media.list.MediaList;

public final class MediaState {
    public List<Media> media = new ArrayList();
    public MediaList mediaSource;
}
