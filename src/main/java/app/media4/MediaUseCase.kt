package app.media4

import data.media.MediaRepository

/**
 * Wraps MediaRepository; uploads go through uploadMedia below.
 */
class MediaUseCase(val repository: MediaRepository) {

    // The second argument defaults to null.
    suspend fun uploadMedia(source: String, extra: String? = null) =
        repository.uploadMedia(source, extra)
}
