package app.media.upload;

import com.valravel.domain.model.media.Media;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MediaUploader {

    /**
     * One path argument covers the whole files list.
     */
    Object uploadMedia(String path, List<Media> files, Continuation<? super Unit> continuation);
}
