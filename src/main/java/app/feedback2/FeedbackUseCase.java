/*
 * Holds a MediaUploader, in a field named repository, fixed at construction.
 */
package app.feedback2;

import app.media.upload.MediaUploader;

public final class FeedbackUseCase {
    public final MediaUploader repository;

    public FeedbackUseCase(MediaUploader repository) {
        this.repository = repository;
    }
}
