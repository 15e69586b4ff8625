/*
 * Suspending contract that uploads a list of media items under a path.
 */
package app.media.upload

import com.valravel.domain.model.media.Media

interface MediaUploader {

    suspend fun uploadMedia(path: String, files: List<Media>)
}
