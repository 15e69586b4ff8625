/*
 * Shows a screen for writing the body text of a repost, or for editing the body of an existing
 * repost, above a preview of the reposted post's author, announce text and media. The fragment
 * arguments choose the mode: edit mode pre-fills the body, swaps the accept icon and previews the
 * post's original instead of the post itself. The injected presenter receives the post and the
 * edit flag in onCreate and is asked for permitted channels at the end of onViewCreated. Its
 * results come back through the AuthorView callbacks, which fill the horizontal author and channel
 * list, show progress and leave the screen.
 */
package com.valravel.motority.ui.fragment.quabetix.repost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.drafts.presentation.AuthorView
import app.gallery.GalleryFragmentArgs
import app.glide.ext.loadCircleImage
import app.glide.ext.loadImage
import app.quabetix.repost.MakeRepostFragmentArgs
import app.quabetix.repost.RepostDialogClickListener
import app.quabetix.repost.RepostItemClickListener
import app.quabetix.repost.RepostMediaClickListener
import androidx.core.widget.doAfterTextChanged
import app.post.items.AuthorAvatarItem
import app.ui.dialog.ProgressDialogFragment
import com.valravel.motority.ui.utils.collapse
import com.valravel.motority.ui.utils.expand
import com.valravel.motority.ui.utils.formatSize
import com.valravel.motority.ui.utils.gone
import com.valravel.motority.ui.utils.hideKeyboard
import com.valravel.motority.ui.utils.setVisible
import com.valravel.motority.ui.utils.sizeInMb
import com.google.gson.Gson
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.media.MediaType
import com.valravel.domain.model.posts.GalleryContent
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.quabetix.MakeRepostPresenter
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.valravel.motority.ui.views.GalleryView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_make_repost.*
import unnamed.MakeRepostListener
import kotlin.reflect.KClass

class MakeRepostFragment : BaseFragment(), AuthorView {

    /**
     * The adapter shows the author section first and the channel section after it; showAuthorData
     * fills the author section and showCreatedChannels replaces the channel section.
     */
    private val channelItems = Section()
    private val authorItems = Section()
    val adapter = GroupAdapter<GroupieViewHolder>().apply {
        update(listOf(authorItems, channelItems))
    }
    /**
     * Full measured height of llPostAs, used as the target height of the expand animation; it
     * stays 0 until showCreatedChannels has run.
     */
    private var postAsHeight = 0
    /**
     * Set by showLoading and dismissed and cleared in showPostCreatedToast.
     */
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * Lazy because arguments can only be read once the fragment has them; onCreate is the first
     * place that reads this.
     */
    val args by lazy { MakeRepostFragmentArgs.fromBundle(requireArguments()) }
    private val maxSymbolsLazy by lazy { resources.getInteger(R.integer.repost_body_max_length) }

    @Inject
    internal lateinit var presenter: MakeRepostPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setOnItemClickListener(RepostItemClickListener(this))
        // Each MakeRepostListener gets this fragment and an integer code that tells apart the
        // control it is attached to.
        btnPostAuthorsToggle.setOnClickListener(MakeRepostListener(0, this))
        ivAvatarPostingAs.setOnClickListener(MakeRepostListener(1, this))
        // Tapping the dim overlay collapses the posting-as bar and hides the overlay only after
        // the collapse animation ends; the toggle arrow icon is left as it is.
        flShadow.setOnClickListener {
            llPostAs.collapse(resources.getInteger(R.integer.post_as_expand_collapse_animation)) {
                flShadow.gone()
            }
        }
        btnClose.setOnClickListener(MakeRepostListener(2, this))
        ivRepostAvatar.setOnClickListener(MakeRepostListener(3, this))
        // Taps on gallery items open the full gallery screen through onGalleryItemClicked.
        feedGallery.clickAction = ::onGalleryItemClicked
        ibAccept.setOnClickListener(MakeRepostListener(4, this))
        etBody.doAfterTextChanged { updateSymbolsLeft() }
        ibAccept.setImageResource(if (args.isEdit) R.drawable.ic_accept else R.drawable.ic_arrow_right)
        // In edit mode setText also fires doAfterTextChanged, so the counter is updated there as
        // well.
        if (args.isEdit) {
            etBody.setText(args.post.generatedAnnounce)
        }
        // Needed for create mode, where no text change happens before the user types, so the
        // counter would otherwise stay empty.
        updateSymbolsLeft()

        rvYourProfileAndChannels.layoutManager =
            LinearLayoutManager(rvYourProfileAndChannels.context).apply {
                this.orientation = LinearLayoutManager.HORIZONTAL
            }
        rvYourProfileAndChannels.adapter = this.adapter

        // In edit mode the post being edited is itself a repost, so the preview shows the post it
        // points to.
        val post = if (args.isEdit) args.post.original else args.post
        // The removed-original notice is shown only when the flag is set and there is no post to
        // preview; a null post without the flag leaves the preview unfilled.
        if (args.post.originalDeleted && post == null) {
            ivRepostAvatar.gone()
            ivRepostAvatar.gone()
            tvRepostUsername.gone()
            tvRemovedOrigin.setVisible()
        } else {
            post?.let { post1 ->
                tvRepostUsername.text = post1.author.canonicalName

                ivRepostAvatar.loadCircleImage(post1.author.picture?.defaultThumbnail)
                // Falls back to the generated announce when the post has no announce of its own.
                tvAnnounce.text = post1.announce ?: post1.generatedAnnounce

                // Joins the media of every gallery block in block order, skipping galleries whose
                // media is null; for example, blocks with 2 and 1 items give 3 items and use the
                // multi-item gallery below.
                val media = post1.blocks
                        .asSequence()
                        .filterIsInstance<GalleryContent>()
                        .mapNotNull { it.gallery.media }
                        .flatten()
                        .toList()

                if (media.isNotEmpty()) {

                    imageContainer.findViewById<ConstraintLayout>(R.id.imageContainer)!!.setVisible()

                    // Exactly one item uses the single image view; two or more use GalleryView.
                    if (media.size == 1) {
                        val image = media.first()
                        // Set video play and gif controls
                        imageContainer.findViewById<ImageView>(R.id.ivPlay)!!
                            .setVisible(image.type.isVideo)
                        imageContainer.findViewById<ImageView>(R.id.ivSingleImage)!!
                            .setVisible()
                        // For a GIF the play icon is shown only when the file is over 5 MB,
                        // replacing the video-based visibility set just above; that visibility
                        // later decides how the image is loaded.
                        if (image.type == MediaType.GIF) {
                            imageContainer.findViewById<ImageView>(R.id.ivGifLogo)!!.setVisible()
                            imageContainer.findViewById<TextView>(R.id.tvGifSize)!!.text =
                                image.size.formatSize()

                            // Show gif size label if gif is large
                            val displayGifSize = image.size.sizeInMb() > 5
                            imageContainer.findViewById<FrameLayout>(R.id.containerGifSize)!!
                                .setVisible(displayGifSize)
                            imageContainer.findViewById<ImageView>(R.id.ivPlay)!!
                                .setVisible(displayGifSize)
                        }

                        imageContainer.findViewById<ImageView>(R.id.ivSingleImage)!!.setOnClickListener(
                            RepostMediaClickListener(image, this, media, imageContainer)
                        )
                        // Long images get height 0 so the constraint sizes them to a fixed 2:3
                        // ratio and are cropped; other images wrap their content and have any
                        // ratio cleared by passing nulls.
                        if (image.isLongImage) {
                            with(imageContainer.findViewById<ImageView>(R.id.ivSingleImage)!!) {
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                layoutParams = layoutParams.apply {
                                    height = 0
                                }
                                applyImageAspectRatio(imageContainer, 2f, 3f)
                            }
                        } else {
                            with(imageContainer.findViewById<ImageView>(R.id.ivSingleImage)!!) {
                                scaleType = ImageView.ScaleType.FIT_XY
                                layoutParams = layoutParams.apply {
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                                applyImageAspectRatio(imageContainer, null, null)
                            }
                        }// Load image into view
                        // A GIF loads from its full link, any other type from its big thumbnail.
                        val imageUrl =
                            if (image.type == MediaType.GIF) image.link else image.thumbnailBig
                        imageContainer.findViewById<ImageView>(R.id.ivSingleImage)!!
                            .loadImage(
                                imageUrl,
                                asBitmap = if (image.type == MediaType.GIF) {
                                    imageContainer.findViewById<ImageView>(R.id.ivPlay)!!.visibility == View.VISIBLE
                                } else {
                                    imageContainer.findViewById<ImageView>(R.id.ivPlay)!!.visibility != View.VISIBLE
                                }
                            )
                    } else {
                        imageContainer.findViewById<GalleryView>(R.id.feedGallery)!!.setVisible()

                        imageContainer.findViewById<GalleryView>(R.id.feedGallery)!!
                            .showMedia(media)
                    }
                }
            }
        }

        // Asked last, once the views are set up, because the result comes back through
        // showCreatedChannels, which measures llPostAs.
        presenter.getPermittedChannels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate so the presenter has the post before onViewCreated loads
        // channels. The presenter's isRepost means the post handled is an existing repost being
        // edited: its author stays fixed and saving updates it.
        presenter.mPost = args.post
        presenter.isRepost = args.isEdit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_make_repost, container, false)
    }

    fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }

    /**
     * Hides the keyboard first, then collapses the bar if it is visible or expands it to
     * postAsHeight, refreshing the adapter once the animation ends.
     */
    fun togglePostAs() {
        activity.hideKeyboard()
        if (llPostAs.visibility == View.VISIBLE) {
            hidePostAsBar()
        } else {
            btnPostAuthorsToggle.setImageResource(R.drawable.ic_arrow_up)
            llPostAs.expand(resources.getInteger(R.integer.post_as_expand_collapse_animation), postAsHeight) {
                adapter.notifyDataSetChanged()
            }
            flShadow.setVisible()
        }
    }

    /**
     * Shows the limit minus the current length; with a limit of 500 and a 120-character body the
     * label reads 380, also choosing the plural form by that count.
     */
    fun updateSymbolsLeft() {
        val bodyLength = etBody.length()
        val symbolsLeft = maxSymbolsLazy - bodyLength
        tvSymbolsLeft.text = resources.getQuantityString(R.plurals.symbols_left, symbolsLeft, symbolsLeft)
    }

    /**
     * Makes a new dialog on each call and shows it under the class simple name as tag.
     */
    override fun showLoading() {
        val message = getString(R.string.progress_dialog_creating)

        progressDialog = ProgressDialogFragment().also {
            it.message = message
        }
        progressDialog?.show(childFragmentManager, MakeRepostFragment::class.java.simpleName)
    }

    /**
     * A null author or picture passes a null URL to the avatar loader.
     */
    override fun setUserAsPoster(author: Author?) {
        rlUserBar.findViewById<ImageView>(R.id.ivAvatarPostingAs)!!.loadCircleImage(author?.picture?.thumbnailMedium)
    }

    /**
     * Loads the avatar only when item, author, picture and thumbnail are all non-null; otherwise
     * the current image stays.
     */
    override fun showUserData(item: AuthorAvatarItem?) {
        item?.author?.picture?.thumbnailMedium?.let {
            ivAvatarPostingAs.loadCircleImage(it)
        }
    }

    /**
     * No toast is shown here: it dismisses the progress dialog and leaves the screen.
     */
    override fun showPostCreatedToast() {
        progressDialog?.dismiss()
        progressDialog = null
        this.navigateUp()
    }

    /**
     * Only the first non-null author is added; later calls are ignored while the section already
     * has an item.
     */
    override fun showAuthorData(author: Author?) {
        author?.let { if (authorItems.itemCount == 0) authorItems.add(AuthorAvatarItem(it)) }
    }

    /**
     * Asks for confirmation only in edit mode when the body differs from the post's generated
     * announce; in create mode the screen closes at once even with typed text.
     */
    fun confirmDiscard() {
        if (args.isEdit) {
            val repostBodyString = etBody.text.toString()
            if (repostBodyString != args.post.generatedAnnounce) {
                context?.let { context2 ->
                    AlertDialog.Builder(context2)
                            .setTitle(R.string.edit_post_dialog_title)
                            .setMessage(R.string.edit_post_dialog_body)
                            .setPositiveButton(
                                android.R.string.ok,
                                RepostDialogClickListener(this)
                            )
                            .setNegativeButton(android.R.string.cancel, null)
                            .create()
                            .show()
                }
                // Returns even when there is no context, so then neither the dialog appears nor
                // does the screen close.
                return
            }
        }
        navigateUp()
    }

    /**
     * Replaces the whole channel list; the toggle button is shown when channels exist but is never
     * hidden here.
     */
    override fun showCreatedChannels(channels: List<Author>) {
        channelItems.clear()
        channels.forEach {
            channelItems.add(AuthorAvatarItem(it))
        }
        if (channels.isNotEmpty()) {
            btnPostAuthorsToggle.setVisible()
        }
        // Measures with unspecified size so the full height is known even while the bar is
        // collapsed, giving expand a target height.
        llPostAs.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        postAsHeight = llPostAs.measuredHeight
    }

    /**
     * The media list is passed to the gallery screen as Gson JSON together with the index of the
     * tapped item.
     */
    fun onGalleryItemClicked(media: List<Media>, startIndex: Int) {
        val mediaJson = Gson().toJson(media)
        val args = GalleryFragmentArgs(mediaJson, startIndex).toBundle()
        findNavController()
                .navigate(
                        R.id.galleryFragment,
                        args
                )
        (activity as? MainActivity)?.hideAudioControls()
    }

    /**
     * Resets the arrow icon, then collapses the bar and hides the overlay once the animation ends.
     */
    fun hidePostAsBar() {
        btnPostAuthorsToggle.setImageResource(R.drawable.ic_arrow_down)
        llPostAs.collapse(resources.getInteger(R.integer.post_as_expand_collapse_animation)) {
            flShadow.gone()
        }
    }

    /**
     * Builds a ratio string only when both sizes are given, so 2f and 3f give "2.0:3.0" and any
     * null clears the ratio; it clones the container's constraints, sets the ratio on
     * ivSingleImage and applies them back to the same container.
     */
    private fun applyImageAspectRatio(itemView: View, figureWidth: Float?, figureHeight: Float?) {
        val dimensionRatio: String? = figureWidth?.let { width ->
            figureHeight?.let { height ->
                "$width:$height"
            }
        }
        ConstraintSet().also {
            it.clone(itemView.findViewById<ConstraintLayout>(R.id.imageContainer)!!)
            it.setDimensionRatio(itemView.findViewById<ImageView>(R.id.ivSingleImage)!!.id, dimensionRatio)
        }.applyTo(itemView.findViewById(R.id.imageContainer)!!)
    }

}
