/*
 * Used as a (Media) -> Unit callback. It splits the text block at the required fragment's selected
 * position at its cursor and inserts the media as an image block between the two parts, and does
 * nothing when that position holds no text block.
 */
package com.valravel.motority.ui.fragment.quabetix

import app.content.blocks.ImageBlock
import app.feed.compose.PostTextBlock
import com.valravel.domain.model.media.Media

class MediaInsertHandler(
    private val requiredFragment: MakePostRequiredFragment
) : (Media) -> Unit {
    override fun invoke(media: Media) {
        val fragment = requiredFragment

        val item = fragment.blocksAdapter.getItem(fragment.selectedPosition) as? PostTextBlock ?: return

        fragment.presenter.postBuilder.insertMedia(
            item.id.toInt(),
            item.splitAtCursor().firstPart,
            item.splitAtCursor().secondPart,
            listOf(ImageBlock(media))
        )
    }
}
