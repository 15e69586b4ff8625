/*
 * Shows an author profile screen: a collapsing app bar with cover, avatar, title and follow/manage
 * buttons, above one list of stacked sections (header, subclass extras, media, tags, posts,
 * loader, error). The presenter pushes data in through the ProfileView callbacks, and showImage
 * redraws the whole header area on each call. Cover and avatar editing is a chain of launchers:
 * storage permission, then the Matisse picker, then a UCrop crop. The results are stored on the
 * presenter before it is asked to upload. A cover crop always offers to crop an avatar from the
 * same image, and both branches end in updateCoverAndAvatar.
 */
package com.valravel.motority.ui.fragment.base.author

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.valravel.motority.ui.utils.createImageUri
import com.valravel.motority.ui.utils.hasPermission
import com.valravel.motority.ui.utils.setGone
import com.valravel.motority.ui.utils.shareText
import com.valravel.motority.ui.utils.show
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.author.AuthorProfile
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorRole
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.posts.Post
import com.valravel.domain.model.tags.Tag
import com.valravel.domain.repository.poster.PosterType
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.profile.BaseAuthorPresenter
import app.post.detail.ProfileView
import app.author.ui.AuthorActionListener
import app.author.ui.AuthorItem
import app.author.ui.AuthorMediaListItem
import app.author.ui.AuthorTagsFragmentArgs
import app.author.ui.GroupHeaderItem
import app.author.ui.NoPostsItem
import app.post.items.TagsItem
import app.ui.dialog.ProgressDialogFragment
import app.author.nav.AuthorMediaArgs as AuthorMediaFragmentArgs
import com.valravel.motority.ui.fragment.base.posts.BasePostsFragment
import app.makepost.MakePostArgs
import com.valravel.motority.ui.fragment.quabetix.SelectPostTypeDialogFragment
import app.navigation.profile.ActionUserProfileFragmentToSettingsFragment
import app.tagposts.TagPostsFragmentArgs
import app.navigation.MegabyteRange
import app.navigation.GlideImageLoader
import app.navigation.ProfileAppBarListener
import app.media.CropContract
import app.media.MatisseContract
import app.ui.base.toolbar.AvatarCropDialog
import app.glide.ext.loadCircleImage
import app.glide.ext.loadImage as loadImageDefault
import com.valravel.motority.ui.utils.setGoneIfNullRes
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import kotlinx.android.synthetic.main.fragment_profile.*

import java.util.EnumSet

/**
 * Subclasses supply the presenter, the slug, the follow, manage and badge rules, and the body of
 * initViews and setupListeners; T is the view type their presenter is bound to.
 */
abstract class BaseAuthorFragment<T : ProfileView> : BasePostsFragment(),
    ProfileView, AuthorActionListener {

    /**
     * Holds at most one AuthorItem, replaced by showImage; an empty section tells showImage that
     * it is doing the first render.
     */
    val headerAdapter = Section()
    /**
     * Created on the first showUploadLoading and reused for later uploads.
     */
    private val progressDialog by lazy {
        ProgressDialogFragment.newInstance(getString(R.string.progress_dialog_updating))
    }
    /**
     * Hide-when-empty makes clear() in showMedia also hide the group header, so an author without
     * media shows no media block.
     */
    val mediaAdapter = Section().apply {
        setHideWhenEmpty(true)
    }
    val tagsAdapter = Section().apply {
        setHideWhenEmpty(true)
    }

    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                pickCover()
            }
        }
    }

    /**
     * A null result or a null cropUri, as on a cancelled crop, leaves the presenter untouched. On
     * success the cover is only stored, not uploaded, and the user is asked whether to crop an
     * avatar from the same source.
     */
    val coverCropLauncher: ActivityResultLauncher<CropContract.CropModel> =
        registerForActivityResult(CropContract()) { cropResult ->
            if (cropResult != null && cropResult.cropUri != null) {
                presenter().newCoverUri = cropResult.cropUri
                showAlsoCropAvatarDialog(cropResult.source)
            }
        }
    /**
     * Last step of both the avatar-only flow and the cover-then-avatar flow: it stores the avatar
     * and asks the presenter to apply the update.
     */
    val avatarCropLauncher: ActivityResultLauncher<CropContract.CropModel> =
        registerForActivityResult(CropContract()) { cropResult ->
            if (cropResult != null && cropResult.cropUri != null) {
                presenter().newAvatarUri = cropResult.cropUri
                presenter().updateCoverAndAvatar()
            }
        }
    /**
     * Only the first picked Uri is cropped; a null or empty result ends the flow silently.
     */
    val avatarPickLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(MatisseContract()) { result ->
            result?.firstOrNull()?.let { cropAvatar(it) }
        }
    val coverPickLauncher: ActivityResultLauncher<Void?> =
        registerForActivityResult(MatisseContract()) { result ->
            result?.firstOrNull()?.let { cropCover(it) }
        }
    /**
     * A denied permission ends the flow; the user has to tap again to be asked again.
     */
    val avatarPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            pickAvatar()
        }
    }
    @JvmField val coverPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            pickCover()
        }
    }

    /**
     * Starts true and changes only when showPosts receives a non-null total; updateItemsHeader
     * reads it to decide on the no-posts header.
     */
    var postsEmpty: Boolean = true

    /**
     * Read in onCreate, so an override must already hold its sections by then; they are placed
     * between the header and the media section.
     */
    open val extraSections: Array<Section> = emptyArray()

    /**
     * Assigned in onCreate and used by onViewCreated and showImage, so neither may run before
     * onCreate.
     */
    lateinit var offsetChangeListener: ProfileAppBarListener

    /**
     * Assigned in onCreate; getAdapter throws UninitializedPropertyAccessException if it is called
     * earlier.
     */
    lateinit var fastAdapter: GroupAdapter<GroupieViewHolder>

    /**
     * The presenter property below delegates to this, so both names reach the same instance.
     */
    abstract fun presenter(): BaseAuthorPresenter<T>

    abstract fun initViews()

    abstract fun setupListeners()

    /**
     * Copied into the presenter in onCreate and compared against post authors in onPostSelected.
     */
    abstract fun getAuthorSlug(): String?

    override fun onRatingShown() {}

    abstract fun isFollowable(author: Author): Boolean

    /**
     * Controls the edit/manage button, the cover pick button, the avatar click, the block item and
     * the cover menu items; isFollowable only controls the follow button.
     */
    abstract fun isManageable(author: Author): Boolean

    /**
     * The fragment itself is passed as the item's action listener, together with whether this is
     * the viewer's own profile.
     */
    open fun createHeaderItem(profile: AuthorProfile): AuthorItem {
        return AuthorItem(
            this,
            profile,
            presenter().isOwnProfile,
        )
    }

    /**
     * A null return makes showImage set the toolbar header's bottom margin to 0. This
     * implementation never returns null. If the badge drawable can't be loaded, only the name is
     * shown.
     */
    open fun buildTitle(profile: AuthorProfile): CharSequence? {
        return SpannableStringBuilder().apply {
            if (profile.author.verified) {
                // A missing drawable drops the badge, and only the name is appended.
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_official)?.let {
                    // The first three characters are replaced by the verified badge.
                    this.append(SpannableString("abc  ").apply {
                        // ImageSpan draws within the drawable's bounds, so without intrinsic
                        // bounds the badge would have zero size.
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        // Inclusive-exclusive over 0..3 covers exactly the replaced characters;
                        // the two trailing spaces stay as a gap before the name.
                        setSpan(ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    })
                }
            }
            this.append(profile.author.canonicalName)
        }
    }

    override fun showReportPostDoneToast() {
    }

    override fun loadData() {
        presenter.reload()
    }

    /**
     * Navigate throws IllegalArgumentException when the current destination has no such action, as
     * when the screen is not where the action starts; that case is ignored and nothing happens.
     */
    override fun showAuthor(author: Author?) {
        if (author != null) {
            try {
                findNavController().navigate(ActionUserProfileFragmentToSettingsFragment(author))
            } catch (ignore: IllegalArgumentException) {
            }
        }
    }

    /**
     * An empty list clears the section, and hide-when-empty removes its header too. Otherwise one
     * TagsItem holds every tag, and the header shows the separate count argument and opens the
     * full tag list.
     */
    override fun showTags(tags: List<Tag>, count: Int) {
        if (tags.isEmpty()) {
            tagsAdapter.clear()
            return
        }

        tagsAdapter.update(listOf(TagsItem(tags, ::showTagPosts)))
        tagsAdapter.setHeader(
            GroupHeaderItem(
                R.string.group_tag_title,
                count
            ) { openAuthorTags() })
    }

    override fun onPostSelected(post: Post) {
        // Posts by the author already shown do nothing, which avoids opening the same profile
        // again; a null slug makes every post author differ.
        if (post.author.slug != getAuthorSlug()) {
            navigateToAuthor(post.author)
        }
    }

    override fun showProfile() {
        rvItems.show()
    }

    override fun hideUploadLoading() {
        // Any error from dismissing, for instance when the dialog was never shown, is swallowed so
        // the caller continues.
        try {
            progressDialog.dismiss()
        } catch (ignore: Throwable) {
        }
    }

    /**
     * The app bar is collapsed to zero height so the error takes the screen. showImage restores
     * WRAP_CONTENT.
     */
    override fun showError(message: String) {
        super.showError(message)
        profileAppbar.layoutParams = profileAppbar.layoutParams.apply {
            height = 0
        }
    }

    override fun showUploadLoading() {
        progressDialog.show(childFragmentManager, javaClass.simpleName)
    }

    override fun showReportToast() {
        Toast.makeText(requireContext(), "Reported", Toast.LENGTH_SHORT).show()
    }

    /**
     * A null total leaves postsEmpty and the header as they were. A total of 5 sets a posts header
     * reading 5 with no click action. A total of 0 marks the list empty and lets updateItemsHeader
     * place a NoPostsItem header.
     */
    override fun showPosts(posts: List<Post>, total: Int?) {
        super.showPosts(posts, total)
        if (total != null) {
            postsEmpty = total == 0
            if (!postsEmpty) {
                postsSection.setHeader(GroupHeaderItem(R.string.title_post, total, null))
            } else {
                updateItemsHeader()
            }
        }
    }

    override fun onLoadFailed() {
        // Every top-level group that is a Section loses its items and header, leaving the list
        // blank; groups of other types are skipped.
        val adapter = getAdapter()
        for (i in 0 until adapter.groupCount) {
            (adapter.getTopLevelGroup(i) as? Section)?.let { section ->
                section.clear()
                section.removeHeader()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order added here is the top-to-bottom order of the list: header, extras, media,
        // tags, posts, loader, error.
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.addAll(
            listOf(
                headerAdapter,
                *extraSections,
                mediaAdapter,
                tagsAdapter,
                postsSection,
                loaderSection,
                errorSection
            )
        )
        fastAdapter = adapter

        offsetChangeListener = ProfileAppBarListener(requireContext())
        // The presenter gets the slug once per fragment creation, before any view exists.
        presenter().authorSlug = getAuthorSlug()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list stays hidden until a profile exists. showProfile shows it again.
        if (presenter().detailedAuthor == null) {
            rvItems.setGone()
        }
        super.onViewCreated(view, savedInstanceState)
        // initViews runs here and again on every showImage, so subclass implementations are called
        // repeatedly.
        initViews()

        profileAppbar.addOnOffsetChangedListener(offsetChangeListener)
        profileToolbar.setOnMenuItemClickListener { onMenuClicked(it) }
        profileToolbar.let {
            val navController = findNavController()
            // A configuration built from the graph treats only the graph's start destination as
            // top-level, so the toolbar shows Up on every other destination.
            val appBarConfiguration = AppBarConfiguration(navController.graph)
            it.setupWithNavController(navController, appBarConfiguration)
        }
        btnFollow.setOnClickListener {
            onFollowClicked()
        }
        btnManage.setOnClickListener {
            // The manage button's action is supplied by the subclass through setupListeners.
            setupListeners()
        }
        ibPickCover.setOnClickListener {
            // The pick only starts once the write-storage permission is held; otherwise
            // coverPermissionLauncher asks and calls pickCover on grant.
            requestStoragePermission(::pickCover, coverPermissionLauncher)
        }
        ivAvatar.setOnClickListener {
            avatarClicked()
        }
    }

    fun pickCover() {
        openImagePicker()
        coverPickLauncher.launch()
    }

    override fun getAdapter(): GroupAdapter<GroupieViewHolder> {
        return fastAdapter
    }

    override val presenter get() = presenter()

    override fun showNotFoundError() {
        containerNotFound.show()
    }

    /**
     * Items are found with safe calls, so a subclass menu lacking some of them is fine. Mute and
     * block are updated only once detailedAuthor exists; before that they keep their current
     * state.
     */
    open fun updateMenuVisibility() {
        val menu = profileToolbar.menu

        menu.findItem(R.id.menu_unfollow)?.apply {
            isVisible = presenter().isSubscribedWithoutRole()
        }
        menu.findItem(R.id.menu_mute)?.apply {
            val author = presenter().detailedAuthor?.author
            if (author != null) {
                val isMuted = author.isMuted
                isVisible = true
                setTitle(if (isMuted) R.string.menu_title_unmute else R.string.menu_title_mute)
            }
        }
        menu.findItem(R.id.menu_block)?.apply {
            val author = presenter().detailedAuthor?.author
            if (author != null) {
                // The viewer cannot block an author they manage, so the block item is hidden for
                // manageable authors.
                isVisible = !isManageable(author)
                setTitle(if (author.isBlocked) R.string.title_unblock else R.string.title_block)
            }
        }
        val replaceCoverItem = menu.findItem(R.id.menu_replace_cover)
        val removeCoverItem = menu.findItem(R.id.menu_remove_cover)

        // Cover items need both a manageable author and an existing cover. Example: a manageable
        // author with no cover hides both items, and showImage shows ibPickCover instead.
        val hasCover = presenter().detailedAuthor?.generalInfo?.cover != null
        var isCoverEditable = false
        presenter().detailedAuthor?.author?.let { author ->
            isCoverEditable = isManageable(author) && hasCover
        }
        replaceCoverItem?.isVisible = isCoverEditable
        removeCoverItem?.isVisible = isCoverEditable
    }

    open fun onMenuClicked(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_block -> {
                // Hidden at once so a second tap cannot toggle again; updateMenuVisibility, run
                // from showImage, shows it again with the new title.
                item.isVisible = false
                presenter().switchBlockStatus()
            }
            R.id.menu_mute -> {
                item.isVisible = false
                presenter().onMuteClicked()
            }
            R.id.menu_remove_cover -> {
                presenter().removeCover()
            }
            R.id.menu_replace_cover -> requestStoragePermission(::pickCover, coverPermissionLauncher)
            R.id.menu_report -> {
                presenter().report()
            }
            R.id.menu_share -> {
                // Share does nothing until the profile has loaded.
                presenter().detailedAuthor?.author?.let { author ->
                    activity?.shareText(author.url, R.string.title_share)
                }
            }
            R.id.menu_unfollow -> presenter().posterUnfollow()
        }
        return false
    }

    /**
     * When permission is missing, action is not run here; the launcher's own grant callback
     * decides what runs after the dialog.
     */
    fun requestStoragePermission(action: () -> Unit, launcher: ActivityResultLauncher<String>) {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).not()) {
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        action.invoke()
    }

    /**
     * Same shape as showTags: an empty list clears and hides the section; otherwise one item holds
     * every media entry under a header with count that opens the media screen.
     */
    override fun showMedia(media: List<Media>, count: Int) {
        if (media.isEmpty()) {
            mediaAdapter.clear()
            return
        }

        mediaAdapter.update(listOf(AuthorMediaListItem(media, ::onMediaSelected)))
        mediaAdapter.setHeader(
            GroupHeaderItem(
                R.string.group_media_title,
                count
            ) { openAuthorMedia() })
    }

    /**
     * Does nothing while the slug is unknown; only the slug is copied from the args object, under
     * the author_slug key read by the destination.
     */
    private fun openAuthorTags() = presenter().detailedAuthor?.author?.slug?.let { slug ->
        val args = AuthorTagsFragmentArgs(slug)
        val bundle = Bundle()
        bundle.putString("author_slug", args.authorSlug)
        findNavController().navigate(R.id.authorTagsFragment, bundle, null)
    }

    private fun openAuthorMedia() = presenter().detailedAuthor?.author?.slug?.let { slug ->
        val args = AuthorMediaFragmentArgs(slug)
        val bundle = Bundle()
        bundle.putString("author_slug", args.authorSlug)
        findNavController().navigate(R.id.authorMediaFragment, bundle, null)
    }

    /**
     * The button stays disabled until showImage re-enables it for a followable author, which
     * blocks duplicate follow requests.
     */
    fun onFollowClicked() {
        btnFollow.isEnabled = false
        presenter().posterFollow()
    }

    /**
     * The make-post screen opens only after a type is chosen in the dialog; a SHORT_VIDEO choice
     * sets the third MakePostArgs flag to true.
     */
    private fun openAddPostScreen() = presenter().detailedAuthor?.author?.let { author ->
        SelectPostTypeDialogFragment.newInstance { type ->
            findNavController().navigate(
                R.id.make_post,
                MakePostArgs(
                    null,
                    author,
                    type == SelectPostTypeDialogFragment.CreatePostType.SHORT_VIDEO
                ).toBundle(),
                null
            )
        }.show(childFragmentManager, null)
    }

    /**
     * Nothing happens before the profile loads or for authors the viewer cannot manage. With a
     * picture a popup offers remove or replace; without one the flow goes straight to the
     * permission check and picker.
     */
    fun avatarClicked() = presenter().detailedAuthor?.let { profile ->
        if (isManageable(profile.author)) {
            if (profile.author.picture != null) {
                showAvatarPopup()
            } else {
                requestStoragePermission(::pickAvatar, avatarPermissionLauncher)
            }
        }
    }

    private fun showAvatarPopup() {
        val menu = PopupMenu(context, ivAvatar, Gravity.CENTER_HORIZONTAL)
        menu.inflate(R.menu.menu_author_avatar)
        // The listener returns true for every item, so any click is reported as handled.
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_remove_avatar -> presenter().removeAvatar()
                R.id.menu_replace_avatar -> requestStoragePermission(::pickAvatar, avatarPermissionLauncher)
            }
            true
        }
        menu.show()
    }

    private fun pickAvatar() {
        openImagePicker()
        avatarPickLauncher.launch()
    }

    // Configures the Matisse picker; the pick launchers start it.
    fun openImagePicker() {
        // maxSelectable(1) matches the pick launchers, which only use the first result.
        Matisse.from(this)
            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), false)
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(1)
            .theme(R.style.Matisse_Dracula)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.valravel.motority.fileprovider"))
            .addFilter(MegabyteRange(0L, 500L))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.7f)
            .imageEngine(GlideImageLoader())
    }

    private fun showTagPosts(tag: Tag) {
        val args = TagPostsFragmentArgs(tag).toBundle()
        findNavController().navigate(R.id.tagPostsFragment, args, null)
    }

    /**
     * Accepting crops the same source for the avatar and applies both at the end; declining
     * applies the update right away with the stored cover.
     */
    private fun showAlsoCropAvatarDialog(sourceUri: Uri) {
        AvatarCropDialog().apply { mAcceptCallback = { accepted: Boolean ->
            if (accepted) {
                cropAvatar(sourceUri)
            } else {
                presenter().updateCoverAndAvatar()
            }
        } }.show(childFragmentManager, null)
    }

    /**
     * A detached fragment (null context) makes this a no-op. The 1:1 ratio with a circular dimmed
     * layer matches the round avatar shown by loadCircleImage.
     */
    private fun cropAvatar(source: Uri) = context?.let { context ->
        val destination = requireContext().createImageUri("avatar_")
        val rootViewBackgroundColor = ContextCompat.getColor(context, R.color.colorBlack)
        val toolbarColor = ContextCompat.getColor(context, R.color.colorFill6)
        val options = UCrop.Options().apply {
            setToolbarWidgetColor(Color.WHITE)
            setToolbarColor(toolbarColor)
            setStatusBarColor(toolbarColor)
            setActiveControlsWidgetColor(ContextCompat.getColor(context, R.color.colorIconAccent))
            setRootViewBackgroundColor(rootViewBackgroundColor)
            setLogoColor(ContextCompat.getColor(context, R.color.colorFill5))
            setToolbarTitle(context.getString(R.string.title_edit_photo))
            setCircleDimmedLayer(true)
            withAspectRatio(1f, 1f)
        }
        avatarCropLauncher.launch(CropContract.CropModel(source, destination, options))
    }

    private fun cropCover(source: Uri) = context?.let { context ->
        val destination = context.createImageUri("cover_")
        val rootViewBackgroundColor = ContextCompat.getColor(context, R.color.colorBlack)
        val toolbarColor = ContextCompat.getColor(context, R.color.colorFill6)
        val options = UCrop.Options().apply {
            setToolbarWidgetColor(Color.WHITE)
            setToolbarColor(toolbarColor)
            setStatusBarColor(toolbarColor)
            setActiveControlsWidgetColor(ContextCompat.getColor(context, R.color.colorIconAccent))
            setRootViewBackgroundColor(rootViewBackgroundColor)
            setLogoColor(ContextCompat.getColor(context, R.color.colorFill5))
            setToolbarTitle(context.getString(R.string.title_edit_photo))
            // 2:1 ratio: a crop 1000 px wide comes out 500 px tall; there is no circle overlay,
            // unlike the avatar.
            withAspectRatio(2f, 1f)
        }
        coverCropLauncher.launch(CropContract.CropModel(source, destination, options))
    }

    /**
     * Finds the first NoPostsItem in the posts section so that the same header is not set again
     * when nothing would change.
     */
    fun updateItemsHeader() {
        var noPostsItem: NoPostsItem? = null
        for (i in 0 until postsSection.itemCount) {
            val item = postsSection.getItem(i) as? NoPostsItem
            if (item != null) {
                noPostsItem = item
                break
            }
        }
        val role = presenter().detailedAuthor?.author?.role

        // Own profiles and authors with any role other than NONE get the add-post button; a null
        // role counts as no role unless the profile is the viewer's own.
        val isResidentOrExpert = presenter().isOwnProfile || (role != null && role != AuthorRole.NONE)

        // Example: own profile, posts empty, existing NoPostsItem with showAddButton false, so it
        // is replaced with one showing the button. The header is not set while the error container
        // is visible, to keep it off an error screen.
        if (postsEmpty && (noPostsItem == null || noPostsItem.showAddButton != isResidentOrExpert)) {
            if (!errorContainer.isVisible) {
                postsSection.setHeader(NoPostsItem(isResidentOrExpert, ::openAddPostScreen))
            }
        }
    }

    override fun showImage(profile: AuthorProfile) {
        initViews()
        updateMenuVisibility()

        // True only on the first render, so the list scrolls to the top once rather than on every
        // refresh.
        val updateOnce = headerAdapter.itemCount == 0

        val title = this.buildTitle(profile)

        collapsingToolbar.title = title
        // A null title means no bottom margin under the toolbar header; the dimension margin
        // applies otherwise.
        val margin = if (title == null) 0 else
            resources.getDimensionPixelSize(R.dimen.author_toolbar_bottom_margin)

        toolbarHeader.layoutParams = (toolbarHeader.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
            bottomMargin = margin
        }

        headerAdapter.update(listOf(createHeaderItem(profile)))

        if (updateOnce) {
            rvItems.scrollToPosition(0)
        }

        ivAvatar.loadCircleImage(profile.author.picture?.defaultThumbnail)

        offsetChangeListener.also { listener ->
            if (profile.generalInfo.cover != null) {
                listener.titleColor = Color.WHITE
                listener.scrimColor = Color.parseColor("#3D000000")
            } else {
                listener.titleColor = listener.defaultTitleColor
                // The listener holds its context weakly; if it has been cleared, the scrim keeps
                // its previous color.
                listener.contextRef.get()?.let { context ->
                    listener.scrimColor = ContextCompat.getColor(context, R.color.colorBackgroundSecondary)
                }
            }
        }

        ivCover.loadImageDefault(profile.generalInfo.cover?.defaultThumbnail)

        // With a cover the pick button is always hidden. Without one it is shown only for
        // manageable authors and is otherwise left as it was.
        if (profile.generalInfo.cover != null) {
            ivCover.show()
            ibPickCover.setGone()
        } else {
            ivCover.setGone()
            if (isManageable(profile.author)) {
                ibPickCover.show()
            }
        }

        profileAppbar.layoutParams = profileAppbar.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val author = profile.author
        if (isFollowable(author)) {
            btnFollow.isEnabled = true
            btnFollow.show()
        } else {
            btnFollow.setGone()
        }

        if (isManageable(author)) {
            // Ordinal 0 gets the edit-profile label and ordinals 1 and 2 the manage label; any
            // other ordinal keeps the button's current text.
            when (author.type.ordinal) {
                0 -> btnManage.text = getString(R.string.btn_edit_profile)
                1, 2 -> btnManage.text = getString(R.string.btn_manage)
            }
            btnManage.show()
        } else {
            btnManage.setGone()
        }

        // A null badge resource hides the badge view.
        ivBadge.setGoneIfNullRes(getBadgeRes(profile.author.type))

        // Runs last so the no-posts header uses the role and ownership of the profile just shown.
        updateItemsHeader()
    }

    /**
     * Returns null when the poster type has no badge to show.
     */
    @DrawableRes
    abstract fun getBadgeRes(type: PosterType): Int?
}
