/*
 * Inflates the preview layout, attaches one Groupie adapter to the list, then asks the presenter
 * for data. The presenter answers through showPost, which fills the author header and replaces the
 * list with items built from the snapshot. navigateUp dismisses the sheet, and the other view
 * callbacks have empty bodies.
 */
package app.makepost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.blocks.GalleryBlock
import app.content.blocks.ImageBlock
import app.content.blocks.TextBlock
import app.drafts.presentation.PostCreationView
import app.glide.ext.loadCircleImage
import app.post.items.MediaGalleryItem
import app.ui.base.BaseViewFragment
import app.ui.text.AnnounceTextItem
import app.ui.text.TextBodyItem
import app.ui.text.TextTitleItem
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.quabetix.PostPreviewPresenter
import com.valravel.motority.presentation.utils.makepost.PostBuilder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Bottom sheet showing the post being composed as it would read: its author, title, announce and
 * blocks. Opened from the tags page; the presenter (set by PostPreviewInjector) supplies the data.
 */
class PostPreviewDialogFragment : BaseViewFragment(), PostCreationView {

    /**
     * Must be set before onViewCreated runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PostPreviewPresenter

    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_post_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvItems)!!.run {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside run, a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@PostPreviewDialogFragment.adapter
        }
        // The presenter is called only after the adapter is attached, so the items from showPost
        // have a list to appear in.
        presenter.loadPreviewData()
    }

    override fun showPost(action: PostBuilder.Snapshot, author: Author?) {
        // A result arriving after the view is gone is dropped.
        val root = view ?: return
        root.findViewById<ImageView>(R.id.ivAuthorAvatar)!!.loadCircleImage(author?.picture?.defaultThumbnail)
        root.findViewById<TextView>(R.id.tvAuthorName)!!.text = author?.canonicalName

        val items = mutableListOf<Item<*>>()
        // A null or blank title adds no item; for example, a title of "  " is skipped, and the
        // same holds for the announce.
        action.title?.takeIf { it.isNotBlank() }?.let { items.add(TextTitleItem(it)) }
        action.announce?.takeIf { it.isNotBlank() }?.let { items.add(AnnounceTextItem(it)) }
        // Blocks that are neither text nor gallery add nothing to the preview.
        action.blocks.forEach { block ->
            when (block) {
                is TextBlock -> items.add(TextBodyItem(block.text))
                is GalleryBlock -> {
                    // Only the ImageBlock entries of a gallery are shown, so a gallery with no
                    // images adds nothing; clicks on the preview gallery are ignored.
                    val media = block.galleryItems.filterIsInstance<ImageBlock>().map { it.image }
                    // The gallery item needs at least one media.
                    if (media.isNotEmpty()) items.add(MediaGalleryItem(media) { _, _ -> })
                }
            }
        }
        // The whole list is replaced with the new items on each call.
        adapter.update(items)
    }

    override fun navigateUp() {
        dismiss()
    }

    override fun navigateToLogin() {
    }

    override fun showError(message: String) {
    }

    override fun showNotFoundError() {
    }

    override fun showNetworkError() {
    }

    override fun showUnknownError() {
    }
}
