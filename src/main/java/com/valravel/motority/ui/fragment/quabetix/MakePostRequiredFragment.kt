package com.valravel.motority.ui.fragment.quabetix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.blocks.GalleryBlock
import app.content.blocks.MediaBlock
import app.content.blocks.NamedMedia
import app.content.blocks.TextBlock
import app.drafts.presentation.PostView
import app.feed.compose.MakePostAnnounceItem
import app.feed.compose.MakePostLinkItem
import app.feed.compose.MakePostTitleItem
import app.feed.compose.PostTextBlock
import com.google.gson.Gson
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.media.MediaType
import com.valravel.domain.model.posts.Link
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.quabetix.MakePostRequiredPresenter
import com.valravel.motority.presentation.utils.makepost.PostBuilder
import com.valravel.motority.ui.adapter.makepost.MakePostGalleryGroupieItem
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.zhihu.matisse.ui.MatisseActivity
import javax.inject.Inject

/**
 * The editor's first page: title, announce, the post's text and gallery blocks, and the link
 * preview, all kept in the shared PostBuilder. Picked media go in at selectedPosition.
 */
class MakePostRequiredFragment : BaseFragment(), PostView {

    @Inject
    lateinit var presenter: MakePostRequiredPresenter

    /** When true (short video), the page holds only the text and gallery blocks; else title and announce show once the post has a header. */
    var limitBlocks = false

    /** Position in blocksAdapter of the block that last had focus. */
    var selectedPosition = 0

    val blocksAdapter = GroupAdapter<GroupieViewHolder>()
    private val linkSection = Section()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_make_post_required, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvItems)!!.run {
            layoutManager = LinearLayoutManager(context)
            adapter = blocksAdapter
        }
    }

    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.rvItems)!!.adapter = null
        super.onDestroyView()
    }

    private fun onBlockFocused(item: Item) {
        selectedPosition = blocksAdapter.getAdapterPosition(item)
    }

    /** What the rows show; typing keeps it current, so only other changes (media, a draft, the header) rebuild them. */
    private var shown: List<Any?>? = null

    private fun shownOf(b: PostBuilder) = listOf<Any?>(b.hasHeader, b.title, b.announce) + b.blocks.map { (it as? TextBlock)?.text ?: it }

    /** A field was typed in: the builder tells its listeners (next-step state, link preview) without rebuilding the rows. */
    private fun edited(text: String) {
        shown = shownOf(presenter.postBuilder)
        presenter.postBuilder.postChanged()
        presenter.textChanged(text)
    }

    override fun updateBlocks(title: String?, announce: String?, blocks: List<NamedMedia>) {
        val builder = presenter.postBuilder
        if (shownOf(builder) == shown) return
        shown = shownOf(builder)
        val items = mutableListOf<com.xwray.groupie.Group>()
        if (!limitBlocks && builder.hasHeader) {
            items += MakePostTitleItem(-1, TextBlock(title ?: ""), ::onBlockFocused) { builder.title = it; edited(it) }
            items += MakePostAnnounceItem(-2, TextBlock(announce ?: ""), ::onBlockFocused) { builder.announce = it; edited(it) }
        }
        blocks.forEachIndexed { index, block ->
            when (block) {
                is TextBlock -> items += PostTextBlock(index, block, ::onBlockFocused, { builder.blocks[index] = TextBlock(it); edited(it) }, index == 0)
                is GalleryBlock -> items += MakePostGalleryGroupieItem(index, block, { _, media ->
                    builder.blocks[index] = block.copy(block.galleryItems - media)
                    builder.postChanged()
                }, { gallery, position ->
                    showGallery(gallery.galleryItems.filterIsInstance<app.content.blocks.ImageBlock>().map { it.image }, position)
                }, { _, media ->
                    presenter.pendingCrop = MakePostRequiredPresenter.CropMediaModel(index, media)
                }, limitBlocks)
            }
        }
        items += linkSection
        blocksAdapter.update(items)
    }

    /**
     * The gallery's picks (MakePostFragment.showGallery, request 100) go in at the focused text
     * block (its id is its index in the builder) as local media; PostBuilder.preloadImages uploads them on publishing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.getParcelableArrayListExtra<Uri>(MatisseActivity.EXTRA_RESULT_SELECTION)
        if (requestCode != 100 || resultCode != Activity.RESULT_OK || picked == null) return
        val item = blocksAdapter.getItem(selectedPosition) as? PostTextBlock ?: return
        presenter.postBuilder.insertMedia(item.id.toInt(), item.splitAtCursor().firstPart, item.splitAtCursor().secondPart,
            picked.map { MediaBlock(it.toString(), MediaType.IMAGE, 0, null) })
    }

    override fun updateAdvanced(title: String?, announce: String?, isEmpty: Boolean) {
        // The title and announce fields are rebuilt by updateBlocks; nothing else depends on them.
    }

    override fun updateLink(link: Link?) {
        if (link == null) linkSection.clear()
        else linkSection.update(listOf(MakePostLinkItem(link) {
            presenter.postBuilder.link = null
            linkSection.clear()
        }))
    }

    override fun showGallery(media: List<Media>, index: Int) {
        // The gallery reads the same keys PostFragment writes.
        findNavController().navigate(R.id.galleryFragment, Bundle().apply {
            putString("mediaFilesJson", Gson().toJson(media))
            putInt("showPosition", index)
        })
    }
}
