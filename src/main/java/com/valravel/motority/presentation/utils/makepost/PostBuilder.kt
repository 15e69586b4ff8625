/*
 * Holds the editable state of a post being composed, which is its header text, tags, author, link
 * and an ordered list of text and gallery blocks, and publishes snapshots of it on a conflated
 * broadcast channel. loadDraft fills the state from a stored Post. insertMedia splices media into
 * the block list, merging it with neighbouring galleries. Both of these call postChanged, which
 * sends the current values from a fresh coroutine on the default dispatcher. preloadImages uploads
 * titled media through the repository and swaps in image blocks, and buildSnapshot produces the
 * final form without blank text.
 */
package com.valravel.motority.presentation.utils.makepost

import com.valravel.domain.model.author.Author
import com.valravel.domain.model.posts.GalleryContent
import com.valravel.domain.model.posts.Link
import com.valravel.domain.model.posts.Post
import com.valravel.domain.model.posts.TextContent
import data.media.MediaRepository
import app.content.blocks.GalleryBlock
import app.content.blocks.ImageBlock
import app.content.blocks.MediaBlock
import app.content.blocks.MediaItem
import app.content.blocks.NamedMedia
import app.content.blocks.TextBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch

class PostBuilder(
    private val repository: MediaRepository
) {
    /**
     * Conflated: a subscriber sees only the latest Snapshot, and a newer send replaces one not yet
     * received.
     */
    val postChannel = ConflatedBroadcastChannel<Snapshot>()
    @JvmField val tags = linkedSetOf<String>()
    var slug: String? = null
    @JvmField var author: Author? = null
    var title: String? = null
    var announce: String? = null
    /**
     * Edited in place by insertMedia, preloadImages and loadDraft; postChanged hands this same
     * list object to Snapshot.
     */
    val blocks = arrayListOf<NamedMedia>()
    var link: Link? = null
    // true when the post has a title part: set by a loaded draft with a non-blank title or
    // announce, flipped by the add-title button
    @JvmField var hasHeader: Boolean = false

    /**
     * A new builder starts with blocks empty, so this leaves exactly one empty TextBlock, the
     * second check never fires, and a first snapshot is sent.
     */
    init {
        if (blocks.isEmpty() || blocks.first() is MediaItem) {
            blocks.add(0, TextBlock(""))
        }
        if (blocks.last() is MediaItem) {
            blocks.add(0, TextBlock(""))
        }
        postChanged()
    }

    /**
     * Only blank text blocks are dropped and every other block stays; for example, [Text(""),
     * Gallery, Text("hi")] gives [Gallery, Text("hi")].
     */
    fun getNonEmptyBlocks(): List<NamedMedia> {
        return blocks.mapNotNull { if (it is TextBlock && it.text.isBlank()) null else it }
    }

    /**
     * index is the text block being split, with topPart and bottomPart as its text before and
     * after the insertion point.
     */
    fun insertMedia(
        index: Int,
        topPart: String,
        bottomPart: String,
        media: List<MediaItem>,
    ) {
        if (topPart.isEmpty() && bottomPart.isEmpty()) {
            // media to gallery
            val mediaBefore = blocks.getOrNull(index - 1)
            val mediaAfter = blocks.getOrNull(index + 1)
            // With both parts empty, media joins an adjacent gallery, and the one before wins:
            // Gallery(a) at index-1 becomes Gallery(a + media), while the empty text at index
            // stays.
            if (mediaBefore is GalleryBlock) {
                blocks.removeAt(index - 1)
                blocks.add(
                    index - 1,
                    GalleryBlock(
                        mediaBefore.galleryItems + media
                    )
                )
            } else if (mediaAfter is GalleryBlock) {
                blocks.removeAt(index + 1)
                blocks.add(
                    index + 1,
                    GalleryBlock(
                        media + mediaAfter.galleryItems
                    )
                )
            } else {
                // With no neighbouring gallery, the empty block becomes empty text, a new gallery
                // and empty text, so text still surrounds the gallery.
                blocks.removeAt(index)
                blocks.addAll(
                    index,
                    listOf(
                        TextBlock(topPart),
                        GalleryBlock(media),
                        TextBlock(bottomPart),
                    )
                )
            }
        } else if (topPart.isEmpty()) {
            // prepend media to text below
            val mediaAbove = blocks.getOrNull(index - 1)
            // At the start of the text, media is appended to the gallery above; at index 0 an
            // empty text and a gallery are put in front, keeping text first.
            if (mediaAbove is GalleryBlock) {
                blocks.removeAt(index - 1)
                blocks.add(
                    index - 1,
                    GalleryBlock(
                        mediaAbove.galleryItems + media
                    )
                )
            } else if (mediaAbove == null) {
                blocks.add(index, GalleryBlock(media))
                blocks.add(index, TextBlock())
            }
        } else if (bottomPart.isEmpty()) {
            // append media to text above
            val mediaBelow = blocks.getOrNull(index + 1)
            // At the end of the text, media is prepended to the gallery below; if this is the last
            // block, a gallery and an empty text are appended.
            if (mediaBelow is GalleryBlock) {
                blocks.removeAt(index + 1)
                blocks.add(
                    index + 1,
                    GalleryBlock(
                        media + mediaBelow.galleryItems
                    )
                )
            } else if (mediaBelow == null) {
                blocks.add(GalleryBlock(media))
                blocks.add(TextBlock())
            }
        } else {
            // split text and insert media between
            blocks.removeAt(index)
            blocks.addAll(
                index,
                listOf(
                    TextBlock(topPart),
                    GalleryBlock(media),
                    TextBlock(bottomPart),
                )
            )
        }

        postChanged()
    }

    /**
     * Field values are read when the coroutine runs, not when this is called, and the scope
     * belongs to no caller, so the returned Job is the only handle for waiting on or cancelling
     * the send.
     */
    fun postChanged(): Job {
        return CoroutineScope(Job() + Dispatchers.Default).launch {
            postChannel.send(
                Snapshot(
                    slug,
                    author,
                    link,
                    title,
                    announce,
                    blocks,
                    tags
                )
            )
        }
    }

    /**
     * Only MediaBlock items with a non-null title are uploaded, one after another, and all other
     * items and blocks pass through unchanged. If an upload throws, blocks is left untouched
     * because it is replaced only after the loop.
     */
    suspend fun preloadImages() {
        val newBlocks = arrayListOf<NamedMedia>()
        blocks.forEach блоки@{ block ->
            if (block !is GalleryBlock) {
                newBlocks.add(block)
                return@блоки
            }
            val mediaReplacer = block.galleryItems.map медиа@{ item ->
                if (item is MediaBlock) {
                    val mediaTitle = item.title
                    if (mediaTitle != null) {
                        val newMedia = repository.uploadMedia(mediaTitle, item.caption)
                        return@медиа ImageBlock(newMedia)
                    }
                }
                return@медиа item
            }
            newBlocks.add(
                GalleryBlock(
                    mediaReplacer
                )
            )
        }
        blocks.clear()
        blocks.addAll(newBlocks)
    }

    fun loadDraft(draft: Post) {
        title = draft.title
        announce = draft.announce
        blocks.clear()
        draft.blocks.forEach редактор@{ content ->
            val editBlock = when (content) {
                is TextContent -> TextBlock(content.text)
                is GalleryContent -> {
                    // A gallery with null media is skipped entirely, as is any content that is
                    // neither text nor gallery.
                    val encodedMedia = content.gallery.media ?: return@редактор
                    GalleryBlock(
                        encodedMedia.map { media -> ImageBlock(media) }
                    )
                }
                else -> return@редактор
            }
            blocks.add(editBlock)
        }
        // Ensures text at both ends, matching the layout insertMedia builds; an empty draft yields
        // a single empty TextBlock.
        if (blocks.isEmpty() || blocks.last() is GalleryBlock) {
            blocks.add(TextBlock())
        }
        if (blocks.getOrNull(0) is GalleryBlock) {
            blocks.add(0, TextBlock())
        }
        tags.clear()
        draft.tags?.let { tl -> tags.addAll(tl.map { it.name }) }
        slug = draft.slug
        author = draft.author
        // A null title with an announce of "  " gives false, and any non-blank title or announce
        // gives true.
        hasHeader = !(title.isNullOrBlank() && announce.isNullOrBlank())
        postChanged()
        link = draft.link
    }

    /**
     * Unlike postChanged, this drops blank text blocks and sends null title and announce when
     * hasHeader is false.
     */
    fun buildSnapshot(): Snapshot {
        return Snapshot(
            slug,
            author,
            link,
            if (hasHeader) title else null,
            if (hasHeader) announce else null,
            getNonEmptyBlocks(),
            tags = tags
        )
    }

    /**
     * slug, author and link can be reassigned here, and blocks and tags may be the builder's own
     * live collections.
     */
    class Snapshot(
        var slug: String?,
        var author: Author?,
        var link: Link?,
        val title: String?,
        val announce: String?,
        val blocks: List<NamedMedia>,
        val tags: Set<String>,
    )
}
