package app.content.blocks

import com.valravel.domain.model.media.MediaType

/**
 * Sealed, so all subtypes live in this package and module.
 */
sealed class MediaItem(
    val title: String,
    val mediaType: MediaType,
    val durationMs: Long
) {

}
