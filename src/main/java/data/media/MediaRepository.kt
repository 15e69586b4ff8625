/*
 * Suspending calls that each return a Media: link request and upload.
 */
package data.media

import com.valravel.domain.model.media.Media

interface MediaRepository {
    suspend fun requestYoutubeLink(link: String): Media

    suspend fun uploadMedia(source: String, extra: String?): Media
}
