/*
 * Shows one gallery block of a post being composed as a horizontal list of media, each entry a
 * MakePostMediaItem inside a nested GroupAdapter. Taps, deletions and crop requests from those
 * entries go back to the owner through the constructor callbacks, tagged with this item's id. The
 * item keeps its own copy of the block, replacing it on each removal and rebuilding the inner list
 * from it, so bind and later clicks see the current media.
 */
package com.valravel.motority.ui.adapter.makepost

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravel.motority.R
import app.content.blocks.GalleryBlock
import app.content.blocks.MediaItem
import app.feed.compose.MakePostMediaItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import app.util.ViewUtils

class MakePostGalleryGroupieItem(
    itemId: Int,
    private var mediaBlock: GalleryBlock,
    private val deleteCallback: (id: Int, content: MediaItem) -> Unit,
    private val clickCallback: (block: GalleryBlock, position: Int) -> Unit,
    private val cropCallback: (blockId: Int, content: MediaItem) -> Unit,
    private val showCutVideoHint: Boolean
) : Item(itemId.toLong()) {

    private val galleryAdapter = GroupAdapter<GroupieViewHolder>()

    init {
        // Only MakePostMediaItem taps are forwarded, with the entry's index in the inner adapter
        // and the block as it stands now.
        galleryAdapter.setOnItemClickListener(OnItemClickListener { item, _ ->
            if (item is MakePostMediaItem) {
                val position = galleryAdapter.getAdapterPosition(item)
                clickCallback(mediaBlock, position)
            }
        })
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val containerView = viewHolder.itemView
        // Clearing and then rebuilding from mediaBlock makes the nested list match the block on
        // every bind, including after earlier removals.
        galleryAdapter.clear()
        updateGalleryItems(mediaBlock)

        containerView.findViewById<RecyclerView>(R.id.rvMedia)!!.apply {
            layoutManager = LinearLayoutManager(containerView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = galleryAdapter
        }

        // trailing arguments: unused value and default-parameter mask
        ViewUtils.setVisible(containerView.findViewById<TextView>(R.id.tvCutVideoHint)!!, showCutVideoHint, 0, 2)
    }

    fun updateGalleryItems(block: GalleryBlock) {
        galleryAdapter.update(block.galleryItems.map { content ->
            MakePostMediaItem(
                content,
                ::removeMediaItem,
                ::mediaEditClicked
            )
        })
    }

    private fun removeMediaItem(mediaItem: MediaItem) {
        val index = mediaBlock.galleryItems.indexOf(mediaItem)
        val newGalleryItems = mediaBlock.galleryItems.toMutableList().also {
            it.removeAt(index)
        }
        // The block is replaced before the list is rebuilt so the removed entry disappears. The
        // owner then gets this item's id: for example, itemId 7 is stored as 7L and comes back as
        // 7.
        mediaBlock = mediaBlock.copy(newGalleryItems)
        updateGalleryItems(mediaBlock)
        deleteCallback(id.toInt(), mediaItem)
    }

    private fun mediaEditClicked(mediaItem: MediaItem) {
        cropCallback(id.toInt(), mediaItem)
    }

    override fun getLayout() = R.layout.item_make_post_gallery

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Content equality reuses the block check, so any change to the block's media counts as a
        // different item.
        return isSameAs(other)
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is MakePostGalleryGroupieItem && this.mediaBlock == other.mediaBlock
    }
}
