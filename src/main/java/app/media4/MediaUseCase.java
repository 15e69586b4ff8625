package app.media4;

import kotlin.coroutines.Continuation;

import data.media.MediaRepository;

/**
 * Wraps MediaRepository; uploads go through the static bridge below.
 */
public final class MediaUseCase {
    public final MediaRepository repository;

    public MediaUseCase(MediaRepository repository) {
        this.repository = repository;
    }

    // Default-argument bridge; the second argument is always passed on as null.
    public static Object uploadMedia$default(MediaUseCase mediaUseCase, String source, String extra, Continuation continuation, int mask) {
        // Mask bit value 2 stands for the second parameter, extra.
        int unusedMask = mask & 2;
        return mediaUseCase.repository.uploadMedia(source, null, continuation);
    }
}
