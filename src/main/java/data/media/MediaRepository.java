package data.media;

import com.valravel.domain.model.media.Media;

import kotlin.coroutines.Continuation;

public interface MediaRepository {
    Object getMedia(String mediaId, Continuation<? super Media> continuation);

    /**
     * extra may be null, because MediaUseCase's default bridge always passes null here.
     */
    Object uploadMedia(String source, String extra, Continuation<? super Media> continuation);
}
