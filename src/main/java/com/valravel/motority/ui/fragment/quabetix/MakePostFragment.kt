/*
 * Drives the post-composition screen: a pager of steps, a bar of insert and navigation buttons, an
 * author and channel picker, and the draft, edit and progress dialogs. onCreate opens a Koin scope
 * keyed by the fragment class and passes the navigation arguments to the presenter, so the
 * lateinit presenter must be assigned before super.onCreate returns. onDestroy deletes that same
 * scope. The presenter reports back through the DraftView and MakePostCallbacks overrides to fill
 * the author rows, enable the step button, show progress and apply drafts. Back presses go to a
 * dispatcher callback that picks the edit dialog, the draft dialog or plain navigation.
 */
package com.valravel.motority.ui.fragment.quabetix

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.drafts.presentation.DraftView
import app.ui.dialog.ProgressDialogFragment
import app.post.items.AuthorAvatarItem
import app.makepost.MakePostArgs
import app.makepost.MakePostDialogClickListener
import app.makepost.MakePostItemClickListener
import app.makepost.MakePostPageChangeListener
import app.quabetix.callbacks.MakePostCallbacks
import app.quabetix.callbacks.MakePostMarker
import app.navigation.GlideImageLoader
import app.navigation.MegabyteRange
import app.glide.ext.loadCircleImage
import app.util.ViewUtils
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.posts.Post
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.quabetix.MakePostPresenter
import com.valravel.motority.ui.fragment.base.main.BaseFragment
import com.valravel.motority.ui.fragment.quabetix.adapters.MakePostPageAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.ui.MatisseActivity
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.fragment_make_post.*
import kotlinx.android.synthetic.main.fragment_make_post.view.*
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier
import unnamed.MakePostDialogClickListener as DraftDialogClickListener
import unnamed.MakePostListener

class MakePostFragment : BaseFragment(), DraftView, MakePostCallbacks {

    /**
     * Set in onCreate when an edited post was passed. It makes the back press show the edit-close
     * dialog before any draft check.
     */
    private var isEditing: Boolean = false
    /**
     * Natural height of the post-as bar, measured in showCreatedChannels. It stays 0 until
     * channels arrive, so an earlier expand animates to 0.
     */
    private var postAsHeight: Int = 0

    /**
     * authorItems holds at most one avatar because of the guard in showUserData(Author?).
     * channelItems is cleared and refilled on each channel list.
     */
    val channelItems = com.xwray.groupie.Section()
    val authorItems = com.xwray.groupie.Section()

    /**
     * Sections are added in this order, so the user's own avatar always renders before the
     * channels in the horizontal list.
     */
    val channelsAdapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
        .apply { addAll(listOf(authorItems, channelItems)) }

    private val args: MakePostArgs by navArgs()

    lateinit var presenter: MakePostPresenter
    lateinit var pagerStepAdapter: MakePostPageAdapter
    private var progressDialog: ProgressDialogFragment? = null

    /**
     * Runs once when the permission is granted and is then cleared. On denial it is kept.
     */
    @JvmField var pendingAction: (() -> Unit)? = null
    /**
     * AndroidX requires registerForActivityResult before the fragment is created, and a property
     * initializer meets that.
     */
    @JvmField val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    /* Lifecycle ======================== */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_make_post, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope id is the qualifier's string form, and onDestroy deletes the scope by that
        // same string.
        getKoin().createScope(
            TypeQualifier(MakePostFragment::class).toString(),
            TypeQualifier(MakePostFragment::class)
        )
        // Resizing the window keeps the bottom controls above the keyboard, and the keyboard
        // starts hidden.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        super.onCreate(savedInstanceState)

        // The short-video flag tells the page adapter to add the previews step.
        val addPreviewsStep = args.isShortVideoPostMake

        pagerStepAdapter = MakePostPageAdapter(
            addPreviewsStep,
            childFragmentManager,
            object : MakePostMarker {}
        )

        // Checks run in order: editing, then short-video mode, which leaves without a draft
        // prompt, then the blank-post test. For example, a post with only a title set is not
        // blank, so the draft dialog opens.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEditing) return showEditCloseDialog()
                if (args.isShortVideoPostMake) return navigateBack()

                // Show the draft dialog unless the post is blank.
                val postBuilder = presenter.getPostBuilder()
                // Blank means there are no non-blank blocks, and title and announce are null or
                // whitespace.
                val isPostHollow = postBuilder.getNonEmptyBlocks().isEmpty() &&
                        postBuilder.title.isNullOrBlank() &&
                        postBuilder.announce.isNullOrBlank()

                if (!isPostHollow) {
                    return showDraftDialog()
                }

                navigateBack()
            }
        }
        // Registering with this fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        val editingPost = args.postForEdit
        isEditing = editingPost != null
        // Read in onViewCreated to hide the post controls for reposts.
        isRepost = editingPost?.isRepost ?: false

        val previouslySelectedAuthor = args.defaultAuthor

        // The presenter receives these before any view exists, and onViewCreated reads editedPost
        // back to decide whether to fetch channels.
        presenter.editedPost = editingPost
        presenter.presetAuthor = previouslySelectedAuthor
        presenter.draftMode = args.isShortVideoPostMake
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the adapter is attached, so it sets up the first-page state.
        updateStepControls()

        // Each listener gets this fragment so it can call back into its public methods.
        vpSteps.addOnPageChangeListener(MakePostPageChangeListener(this))
        btnInsertYoutube.setOnClickListener(MakePostListener(2,this))
        btnAddTitle.setOnClickListener(MakePostListener(3,this))
        channelsAdapter.setOnItemClickListener(MakePostItemClickListener(this))
        btnPostAuthorsToggle.setOnClickListener(MakePostListener(4,this))
        ivAvatarPostingAs.setOnClickListener(MakePostListener(5,this))
        btnInsertImage.setOnClickListener(MakePostListener(6,this))
        btnNextPage.setOnClickListener(MakePostListener(7,this))
        btnPrevPage.setOnClickListener(MakePostListener(8,this))
        containerDrafts.setOnClickListener(MakePostListener(0,this))
        flShadow.setOnClickListener(MakePostListener(1,this))

        vpSteps.adapter = pagerStepAdapter

        // SRC_IN tints every opaque pixel of the icon with the accent colour.
        btnInsertImage.setColorFilter(PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorIconAccent),
            PorterDuff.Mode.SRC_IN
        ))

        if (isRepost || args.isShortVideoPostMake) {
            ViewUtils.hide(rlPostControls)
        }

        // Bind channels
        rvYourProfileAndChannels.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = channelsAdapter
        }

        // Channels are fetched only for a new post.
        if (presenter.editedPost == null) {
            presenter.getPermittedChannels()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forward the result to the child fragments
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        trackCreationStep()
    }
    override fun onDestroyView() {
        // Both adapters are fields that outlive the view. Clearing them detaches them from the
        // destroyed pager and list.
        vpSteps.adapter = null
        rvYourProfileAndChannels.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the scope is deleted last.
        getKoin().deleteScope(TypeQualifier(MakePostFragment::class).toString())
    }

    /* Draft dialog ======================== */
    private fun showDraftDialog() {
        // Without a context nothing is shown, and that back press has no effect.
        context?.let { context ->
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle(R.string.draft_dialog_title)
            alertDialog.setMessage(R.string.draft_dialog_message)
            alertDialog.setPositiveButton(
                R.string.draft_dialog_positive,
                DraftDialogClickListener(0,this)
            )
            alertDialog.setNegativeButton(
                R.string.draft_dialog_negative,
                DraftDialogClickListener(1,this)
            )
            alertDialog.create().show()
        }
    }

    /**
     * The positive button, labelled with the draft dialog's negative text, opens the drafts sheet.
     * Cancel navigates back, as mapped in DialogButtonListener.
     */
    override fun showDraftLimitDialog() {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(R.string.draft_limit_dialog_title)
        alertDialog.setMessage(R.string.draft_limit_dialog_message)
        alertDialog.setPositiveButton(
            R.string.draft_dialog_negative,
            DialogButtonListener(
                0,
                this
            )
        )
        alertDialog.setNegativeButton(android.R.string.cancel,
            DialogButtonListener(
                1,
                this
            )
        )
        alertDialog.create().show()
    }

    private fun showEditCloseDialog() {
        context?.let { context ->
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle(R.string.edit_post_dialog_title)
            alertDialog.setMessage(R.string.edit_post_dialog_body)
            alertDialog.setPositiveButton(android.R.string.ok, MakePostDialogClickListener(this))
            // A null listener means Cancel only dismisses the dialog and the editor stays open.
            alertDialog.setNegativeButton(android.R.string.cancel,null)
            alertDialog.create().show()
        }
    }

    /* MVP ======================== */
    override fun showUserData(item: AuthorAvatarItem?) {
        // A null anywhere in the chain leaves the current avatar unchanged.
        item?.author?.picture?.thumbnailMedium?.let { url ->
            ivAvatarPostingAs.loadCircleImage(url)
        }
    }

    override fun showUserData(author: Author?) {
        // Only the first non-null author is added. Later calls with a different author are
        // ignored.
        if (author != null && authorItems.itemCount == 0) {
            authorItems.add(AuthorAvatarItem(author))
        }
    }

    override fun showDraftSaveLoading() {
        val message = getString(R.string.progress_dialog_saving)
        // Shares progressDialog with showLoading, so either hide method dismisses whichever dialog
        // was shown last.
        progressDialog = ProgressDialogFragment().apply { this.message = message }
        progressDialog?.show(childFragmentManager, MakePostFragment::class.java.simpleName)
    }
    override fun hideDraftSaveLoading() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showLoading() {
        val message = getString(R.string.progress_dialog_creating)
        progressDialog =
            ProgressDialogFragment().apply { this.message = message }
        progressDialog?.show(childFragmentManager, MakePostFragment::class.java.simpleName)
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Success closes the progress dialog and leaves the screen.
     */
    override fun showPostCreatedToast() {
        hideLoading()
        navigateBack()
    }

    override fun showCreatedChannels(channels: List<Author>) {
        // The list is replaced, not merged. The toggle is only ever shown here, never hidden.
        channelItems.clear()
        channels.forEach {
            channelItems.add(AuthorAvatarItem(it))
        }

        if (channels.isNotEmpty()) {
            ViewUtils.setVisible(btnPostAuthorsToggle)
        }

        // Measure the unconstrained height used by the expand animation
        llPostAs.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        postAsHeight = llPostAs.measuredHeight
    }

    override fun onError(throwable: Throwable) {
    }

    override fun onPageSelected(position: Int) {
        tvDrafts.text = (position).toString()
        presenter.draftsCount--
    }

    override fun onPostSelected(draft: Post) {
        // loadDraft fills the builder first, and the author and slug are then overridden below.
        presenter.getPostBuilder().loadDraft(draft)

        val editedPost = presenter.editedPost
        // The slug is restored so the post being edited keeps its identity after a draft is
        // loaded.
        if (editedPost != null) { // keep the slug of the post being edited
            presenter.getPostBuilder().slug = editedPost.slug
        } else {
            // Ordinal 0 clears the builder author and shows the current user. Ordinals 1 and 2
            // keep the draft author and show its avatar only if it is among the permitted
            // channels. Any other ordinal leaves the author from loadDraft.
            when (draft.author.type.ordinal) {
                0 -> {
                    presenter.getPostBuilder().author = null
                    (presenter.view as DraftView).setUserAsPoster(presenter.currentAuthor)
                }
                1, 2 -> {
                    presenter.getPostBuilder().author = draft.author
                    presenter.permittedChannels.firstOrNull { it.id == draft.author.id }?.let {
                        (presenter.view as DraftView).showUserData(AuthorAvatarItem(it))
                    }
                }
            }
        }
    }

    /* Navigation ======================== */
    fun trackCreationStep() = activity?.let { activity ->
        val screenName: String
        val screenClass: String?
        when (activity.vpSteps.currentItem) {
            0 -> {
                screenName = "Creation"
                screenClass = MakePostRequiredFragment::class.simpleName
            }
            else -> {
                screenName = "Creation. Last Step"
                screenClass = MakePostRequiredFragment::class.simpleName
            }
        }

        analyticsTracker.trackScreen(activity, screenName, screenClass)
    }

    /**
     * The user bar and keyboard are hidden before popping the back stack.
     */
    fun navigateBack() {
        ViewUtils.hide(rlUserBar)
        ViewUtils.hideKeyboard(activity)
        NavHostFragment.findNavController(this).popBackStack()
    }

    /* UI Changes ======================== */
    fun updateStepControls() {
        // Page 0 shows close and forward icons and enables forward only when the required content
        // exists. Other pages show back and accept icons and enable accept only when channels are
        // selected.
        if (vpSteps.currentItem == 0) {
            btnPrevPage.setImageResource(R.drawable.ic_close)
            btnNextPage.setImageResource(R.drawable.ic_arrow_right)
            ViewUtils.setVisible(btnNextPage)
            setNextPageState(presenter.hasRequiredContent())
            if (!args.isShortVideoPostMake) {
                ViewUtils.setVisible(rlPostControls)
            }
        } else {
            btnPrevPage.setImageResource(R.drawable.ic_back_white)
            btnNextPage.setImageResource(R.drawable.ic_accept)
            ViewUtils.hide(rlPostControls)
            setPublishState(presenter.hasSelectedChannels())
        }
    }

    /**
     * The page guard makes presenter calls from another page do nothing, so the shared button
     * reflects only the visible step.
     */
    override fun setNextPageState(enabled: Boolean) {
        val currentItem = vpSteps.currentItem
        if (currentItem != 0) return

        btnNextPage.isEnabled = enabled
    }
    override fun setPublishState(enabled: Boolean) {
        val currentItem = vpSteps.currentItem
        if (currentItem != 1) return

        btnNextPage.isEnabled = enabled
    }

    /**
     * The shadow is hidden only in the collapse completion callback, after the animation ends.
     */
    fun hidePostAsBar() {
        btnPostAuthorsToggle.setImageResource(R.drawable.ic_arrow_down)
        ViewUtils.collapseAnimated(
            llPostAs,
            resources.getInteger(R.integer.post_as_expand_collapse_animation)
        ) {
            ViewUtils.hide(flShadow)
        }
    }

    /* Helpers ======================== */
    override fun setUserAsPoster(author: Author?) {
        // A null thumbnail is passed straight to loadCircleImage.
        rlUserBar.ivAvatarPostingAs.loadCircleImage(author?.picture?.thumbnailMedium)
    }

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    private var isRepost = false

    /* Logic ======================== */
    private class DialogButtonListener(private val kind: Int,private val owner: MakePostFragment) :
        DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            when(kind) {
                0 -> { owner.showDraftsDialog() }
                1 -> { owner.navigateBack() }
                else -> { throw NullPointerException() }
            }
        }
    }

    /**
     * The bar's current visibility decides the direction. Expanding shows the shadow at once and
     * refreshes the adapter after the animation, while collapsing hides the shadow at the end.
     */
    fun togglePostAs() {
        ViewUtils.hideKeyboard(activity)

        if (llPostAs.visibility == View.VISIBLE) {
            hidePostAsBar()
        } else {
            btnPostAuthorsToggle.setImageResource(R.drawable.ic_arrow_up)

            ViewUtils.expandAnimated(
                llPostAs,
                resources.getInteger(R.integer.post_as_expand_collapse_animation),
                postAsHeight
            ) {
                channelsAdapter.notifyDataSetChanged()
            }
            ViewUtils.setVisible(flShadow)
        }
    }

    fun showGallery() {
        // The result comes back through onActivityResult and is forwarded to the child pages.
        val requestCode = 100
        val weakActivity = WeakReference(activity)
        val weakFragment = WeakReference(this)

        // Any media type, up to 10 items of up to 500 MB; capture saves through the app's file
        // provider.
        Matisse.from(this)
            .choose(MimeType.ofAll(), false)
            .countable(true)
            .maxSelectable(10)
            .theme(R.style.Matisse_Dracula)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.valravel.motority.fileprovider"))
            .addFilter(MegabyteRange(0L, 500L))
            .restrictOrientation(-1)
            .thumbnailScale(0.7f)
            .imageEngine(GlideImageLoader())

        // If the activity is gone, nothing starts. If only the fragment is gone, the activity
        // receives the result instead.
        weakActivity.get()?.let { activity ->
            val intent = MatisseActivity.getStartIntent(activity, 0)
            val fragment = weakFragment.get()
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    fun showDraftsDialog() {
        // This fragment is the select listener, so a chosen draft arrives in onPostSelected.
        DraftsBottomSheetDialog().apply {
            this.selectListener = this@MakePostFragment
        }.show(childFragmentManager, DraftsBottomSheetDialog::class.simpleName)
    }

    override fun updateDraftsCounter(count: Int) {
        tvDrafts.text = count.toString()
    }
}
