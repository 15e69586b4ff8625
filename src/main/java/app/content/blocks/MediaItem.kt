package app.content.blocks

import com.valravel.domain.model.media.MediaType

/**
 * Base of the editor's media entries; its subtypes (ImageBlock, MediaBlock) are Java classes.
 */
abstract class MediaItem(
    val title: String,
    val mediaType: MediaType,
    val durationMs: Long
) {

}
