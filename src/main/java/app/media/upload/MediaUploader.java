package app.media.upload;

import com.valravel.domain.model.media.Media;

import java.util.List;

import k0.e;
import k0.i.c;

public interface MediaUploader {

    /**
     * One path argument covers the whole files list.
     */
    Object uploadMedia(String path, List<Media> files, c<? super e> continuation);
}
