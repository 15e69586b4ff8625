package app.content.blocks

import com.valravel.domain.model.media.MediaType

/**
 * Base of the editor's media entries; its subtypes (ImageBlock, MediaBlock) are Java classes.
 */
abstract class MediaItem(
    @JvmField val title: String,
    @JvmField val mediaType: MediaType,
    @JvmField val durationMs: Long
) {

}
