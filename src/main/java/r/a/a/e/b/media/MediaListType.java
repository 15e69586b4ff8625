/*
 * TypeToken subclass that keeps the List<? extends Media> type available at runtime for Gson
 * deserialization.
 */
package r.a.a.e.b.media;

import com.valravel.domain.model.media.Media;

import java.util.List;

public final class MediaListType extends com.google.gson.reflect.TypeToken<List<? extends Media>> {
}
