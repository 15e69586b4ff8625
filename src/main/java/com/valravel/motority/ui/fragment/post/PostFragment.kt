/*
 * Displays one post and its comment threads in a single RecyclerView, and lets the user vote,
 * reply, edit, report, share and paginate. A GroupAdapter stacks five Sections in order: post
 * body, counters, comments, pagination loader and error row. PostDetailView callbacks rewrite one
 * Section each, and the presenter owns the CommentsTree model plus the postStore/action pair that
 * marks which comment the input box targets. onCreate must build the model from the slug before
 * onViewCreated checks rootPost and starts the first LoadPostData. The loader Section's item count
 * decides whether errors cover the whole screen or sit inline below the comments.
 */
package com.valravel.motority.ui.fragment.post

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.posts.GalleryContent
import com.valravel.domain.model.posts.Post
import com.valravel.domain.model.posts.PostType
import com.valravel.domain.model.posts.TextContent
import com.valravel.domain.model.tags.Tag
import com.valravel.motority.R
import app.posts.CommentsThread
import app.posts.CommentsTree
import com.valravel.motority.presentation.presenters.post.PostAction
import com.valravel.motority.presentation.presenters.post.PostPresenter
import com.valravel.motority.presentation.presenters.post.CommentDownvoteClicked
import com.valravel.motority.presentation.presenters.post.CommentUpvoteClicked
import com.valravel.motority.presentation.presenters.post.DownvoteClicked
import com.valravel.motority.presentation.presenters.post.FollowClickedAction
import com.valravel.motority.presentation.presenters.post.LoadMoreRepliesAction
import com.valravel.motority.presentation.presenters.post.LoadPostData
import com.valravel.motority.presentation.presenters.post.removeComment
import com.valravel.motority.presentation.presenters.post.reportComment
import com.valravel.motority.presentation.presenters.post.reportPost
import com.valravel.motority.presentation.presenters.post.upvoteClicked
import app.navigation.post.ActionPostFragmentToTagPostsFragment
import app.navigation.post.PostBackClickListener
import app.navigation.post.PostCommentEditorActionListener
import app.navigation.post.PostCommentTextWatcher
import app.navigation.post.PostFragmentArgs
import app.navigation.post.PostItemClickListener
import app.navigation.post.PostSendCommentClickListener
import kotlinx.coroutines.CoroutineScope
import app.post.detail.view.PostDetailView
import app.post.comments.CommentActionListener
import com.valravel.motority.ui.adapter.comments.ThreadGroup
import app.ui.adapter.error.ErrorItem
import app.ui.adapter.pagination.PaginationItem
import app.post.items.LinkItem
import app.post.items.MediaGalleryItem
import app.post.items.PostStatisticsItem
import app.post.items.PosterInfoItem
import app.post.items.TagsItem
import app.feed.logbook.SpacingDecoration
import app.ui.text.AnnounceTextItem
import app.ui.text.TextBodyItem
import app.ui.text.TextTitleItem
import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment
import app.feedback.FeedbackPopupFragment
import com.valravel.motority.ui.fragment.gallery.GalleryFragment
import app.quabetix.repost.MakeRepostFragmentArgs
import app.ui.poster.select.SelectPosterDialog
import app.ui.search.QueryCallback
import app.ui.search.ShareDialogFragment
import com.valravel.motority.ui.fragment.tags.TagPostsFragment
import app.glide.ext.loadCircleImage
import com.valravel.motority.ui.views.posts.PostHeaderView
import java.io.Serializable
import javax.inject.Inject
import kotlin.reflect.KClass
import com.valravel.motority.ui.utils.navigateToAuthor
import app.util.ViewUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item

class PostFragment : BaseRefreshableFragment(), PostDetailView, QueryCallback, CommentActionListener {

    @Inject
    lateinit var presenter: PostPresenter

    override fun isPaginationEnabled() = true
    private val navArgs: PostFragmentArgs by navArgs()

    private val adapter = Section()
    private val statsAdapter = Section()
    private val commentsAdapter = Section()
    private val loaderAdapter = Section()
    private val errorAdapter = Section()
    /**
     * Expanded state of each ThreadGroup, keyed by commentId. ThreadGroups are rebuilt on every
     * updateComments, so this map is what keeps a thread open across updates; a missing id reads
     * as false, which means collapsed.
     */
    private val commentGroupStates: SparseArray<Boolean> = SparseArray()
    /**
     * Set once the comment-focus jump has run, so later comment pages don't scroll the list back
     * to the top of the comments.
     */
    private var commentFocusApplied = false
    /**
     * All five section adapters go in as one list. updateComments passes commentsAdapter to
     * groupAdapter.getAdapterPosition to get its scroll target, so commentsAdapter has to stay in this list.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(
            listOf(
                adapter,
                statsAdapter,
                commentsAdapter,
                loaderAdapter,
                errorAdapter
            )
        )
    }

    override fun getScreenName(): String = "Opened Post"

    /** Runs block on the presenter's IO scope, its errors handled as the presenter's own. */
    private fun io(block: suspend CoroutineScope.() -> Unit) = with(presenter) { launchIO(run = block) }

    private fun navigateToPoster(poster: Author) {
        findNavController().navigateToAuthor(poster, ::sendNavigationAnalytics)
    }

    /**
     * Returns true for the four known ids even when rootPost or its slug is null and nothing
     * happens; any other id goes to the base handler. Report and delete need the slug, edit needs
     * the whole post, and share goes through presenter.showPost.
     */
    private fun handleMenuItem(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_report -> {
            presenter.model.rootPost?.slug?.let {
                // While presenter.paused is true, reporting leads to login instead of the report
                // call.
                if (presenter.paused) {
                    presenter.viewState.navigateToLogin()
                } else {
                    io { presenter.reportPost(it) }
                }
            }
            true
        }
        R.id.menu_delete -> {
            presenter.model.rootPost?.slug?.let {
                presenter.deletePost(it)
            }
            true
        }
        R.id.menu_edit -> {
            presenter.model.rootPost?.let {
                presenter.viewState.navigateToEditPost(it)
            }
            true
        }
        R.id.menu_share -> {
            presenter.showPost()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The media list travels as a Gson JSON string under "mediaFilesJson" and the start index
     * under "showPosition", so the gallery destination must read those same keys.
     */
    private fun openGallery(mediaFiles: List<Media>, showPosition: Int) {
        sendNavigationAnalytics(GalleryFragment::class)
        findNavController().navigate(
            R.id.action_postFragment_to_galleryFragment,
            Bundle().apply {
                putString("mediaFilesJson", Gson().toJson(mediaFiles))
                putInt("showPosition", showPosition)
            }
        )
    }

    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {
        // Navigation analytics hook; nothing is sent.
    }

    private fun showTagPosts(tag: Tag) {
        sendNavigationAnalytics(TagPostsFragment::class)
        findNavController().navigate(
            ActionPostFragmentToTagPostsFragment(tag = tag)
        )
    }

    /**
     * picture may be null, in which case a null thumbnail goes to loadCircleImage.
     */
    override fun showCommentPosterAvatar(commentPoster: Author) {
        val ivPostAs: ImageView = requireView().findViewById(R.id.ivPostAs)!!
        ivPostAs.loadCircleImage(commentPoster.picture?.defaultThumbnail)
        ViewUtils.setVisible(ivPostAs, false, 0, 3)
    }

    /**
     * Voting on a comment is gated the same way as voting on the post: while presenter.paused is
     * true the user is sent to login and no vote action starts.
     */
    override fun onUpvote(commentsThread: CommentsThread) {
        if (presenter.paused) {
            presenter.viewState.navigateToLogin()
        } else {
            io { CommentUpvoteClicked(presenter, commentsThread).execute() }
        }
    }

    override fun onDownvote(commentsThread: CommentsThread) {
        if (presenter.paused) {
            presenter.viewState.navigateToLogin()
        } else {
            io { CommentDownvoteClicked(presenter, commentsThread).execute() }
        }
    }

    /**
     * Unlike the vote handlers, reporting a comment has no paused check here and goes straight to
     * reportComment on the IO scope.
     */
    override fun onReport(commentsThread: CommentsThread) {
        io { presenter.reportComment(commentsThread) }
    }

    /**
     * Switches the input box into edit mode for one comment. The clear button set here undoes
     * everything: it nulls postStore, sets action back to NONE, empties and unfocuses the field,
     * and hides the hint row and keyboard.
     */
    override fun onEdit(commentsThread: CommentsThread) {
        requireView().findViewById<TextView>(R.id.tvActionHint)!!.text =
            getString(R.string.edit_comment_hint)
        requireView().findViewById<ImageButton>(R.id.btnClearAction)!!
            .setOnClickListener {
                presenter.postStore = null
                presenter.action = PostAction.NONE
                requireView().findViewById<EditText>(R.id.etComment)!!.setText("")
                ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.commentActionContainer)!!)
                ViewUtils.hideKeyboard(activity)
                requireView().findViewById<EditText>(R.id.etComment)!!.clearFocus()
            }

        ViewUtils.setVisible(requireView().findViewById<ConstraintLayout>(R.id.commentActionContainer)!!, false, 0, 3)
        // postStore and action together tell the presenter which comment the next submitted text
        // belongs to and whether it is an edit.
        presenter.postStore = commentsThread
        presenter.action = PostAction.EDIT

        requireView().findViewById<EditText>(R.id.etComment)!!.also {
            it.requestFocus()
            // The text must be set before setSelection: EditText throws if the selection index is
            // past the current text length. For a body "abc" the cursor goes to index 3, after the
            // last character.
            it.setText(commentsThread.comment.body)
            it.setSelection(commentsThread.comment.body.length)
            it.context?.let { context -> ViewUtils.showKeyboard(context, it) }
        }
    }

    /**
     * Rebuilds the post Section in full each time and rewires the header listeners. Outer post
     * items come first, then, for a repost, the original's items led by a PosterInfoItem, then the
     * link, then tags if there are any.
     */
    override fun updatePost(post: Post) {
        requireView().findViewById<ImageButton>(R.id.backButton)!!
            .setOnClickListener(PostBackClickListener(this))
        val postHeader: PostHeaderView = requireView().findViewById(R.id.postHeader)!!
        postHeader.bind(post)
        postHeader.setMenuClickListener { _, item -> handleMenuItem(item) }
        postHeader.setOnAvatarClicked { findNavController().navigateToAuthor(post.author) }
        // The follow handler reads presenter.model.rootPost at click time rather than the post
        // passed to this call.
        postHeader.onFollowClicked = {
            presenter.model.rootPost?.let { post ->
                with(presenter) { launchIO(false) { FollowClickedAction(presenter, post)() } }
            }
        }
        val items: MutableList<Item> = mutableListOf()
        items += buildPostItems(post)
        if (post.isRepost) {
            items.addAll(buildPostItems(post.original, true))
        }
        post.link?.let { items.add(LinkItem(it)) }
        val tags = post.tags
        if (!tags.isNullOrEmpty()) {
            items.add(TagsItem(tags, ::showTagPosts))
        }
        // update replaces the Section's contents, so items from an earlier bind don't stay behind.
        adapter.update(items)
        ViewUtils.setVisible(requireView().findViewById<View>(R.id.containerAddComment)!!, false, 0, 3)
    }

    /**
     * Reposts open the repost screen with MakeRepostFragmentArgs(post, true); every other post
     * opens the edit screen with a hand-built bundle.
     */
    override fun navigateToEditPost(post: Post) {
        if (post.isRepost) findNavController().navigate(
            R.id.makeRepostFragment, MakeRepostFragmentArgs(post, true).toBundle()
        ) else {
            findNavController().navigate(
                R.id.action_postFragment_to_edit_post,
                Bundle().apply {
                    // The post and author go in by whichever bundle type their classes support.
                    if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
                        putParcelable("postForEdit", post as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
                        putSerializable("postForEdit", post as Serializable)
                    }
                    if (Parcelable::class.java.isAssignableFrom(Author::class.java)) {
                        // default_author is always put as null, under whichever bundle type Author
                        // supports.
                        putParcelable("default_author", null)
                    } else if (Serializable::class.java.isAssignableFrom(Author::class.java)) {
                        putSerializable("default_author", null)
                    }
                    // A SHORT post marks the edit screen as a short-video post.
                    putBoolean("isShortVideoPostMake", post.type == PostType.SHORT)
                }
            )
        }
    }

    /**
     * When the deleted comment is the one being edited or replied to, the input state is cleared
     * first, so the box no longer points at a removed comment. The comparison uses CommentsThread
     * equality.
     */
    override fun onDelete(commentsThread: CommentsThread) {
        if (presenter.postStore == commentsThread) {
            presenter.postStore = null
            presenter.action = PostAction.NONE
            presenter.viewState.resetCommentActionState()
        }
        io { presenter.removeComment(commentsThread) }
    }

    /**
     * Clears the post, reply metadata, threads and extraCount before loading again, so the reload
     * starts from an empty tree.
     */
    override fun loadData() {
        presenter.model.run {
            rootPost = null
            repliesMeta = null
            threads.clear()
            extraCount = 0
        }
        with(presenter) { launchMain { LoadPostData(presenter).execute() } }
    }

    /**
     * Puts the input box into reply mode. Its clear button only nulls postStore and hides the hint
     * row; it leaves action as REPLY and the typed text in place.
     */
    override fun onReply(commentsThread: CommentsThread) {
        requireView().findViewById<ImageButton>(R.id.btnClearAction)!!
            .setOnClickListener {
                presenter.postStore = null
                ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.commentActionContainer)!!)
            }

        presenter.postStore = commentsThread
        presenter.action = PostAction.REPLY
        requireView().findViewById<EditText>(R.id.etComment)!!.requestFocus()
        // The hint names the author being answered, using their canonicalName in the reply
        // template.
        requireView().findViewById<TextView>(R.id.tvActionHint)!!.text = getString(
            R.string.reply_comment_template, commentsThread.comment.author.canonicalName
        )
        context?.let { ViewUtils.showKeyboard(it, requireView().findViewById<EditText>(R.id.etComment)!!) }
        ViewUtils.setVisible(requireView().findViewById<ConstraintLayout>(R.id.commentActionContainer)!!, false, 0, 3)
    }

    /**
     * For a repost original (isRepost true) a PosterInfoItem comes first, even when post is null.
     * Title and announce are added only for a post that is not itself a repost, and the announce
     * must also be non-blank. Blocks map to items by type and other block types are dropped. For
     * example, blocks [TextContent, GalleryContent, some other type] give two items: a
     * TextBodyItem and a MediaGalleryItem.
     */
    private fun buildPostItems(post: Post?, isRepost: Boolean = false): List<Item> {
        val items: MutableList<Item> = mutableListOf()
        if (isRepost) {
            items.add(PosterInfoItem(post?.author, isRepost))
        }
        if (post != null) {
            val title = post.title
            if (title != null && !post.isRepost) items.add(TextTitleItem(title))
        }
        val announce = post?.announce
        // announce is non-blank only when post is non-null, so post!! here reaches a real post.
        if (!announce.isNullOrBlank() && !post!!.isRepost) {
            items.add(AnnounceTextItem(announce))
        }
        post?.blocks?.map { content ->
            when (content) {
                is TextContent -> TextBodyItem(content.text)
                is GalleryContent -> MediaGalleryItem(
                    content.gallery.media!!,
                    ::openGallery
                )
                else -> null
            }
        }?.filterNotNull()?.also(items::addAll)
        return items
    }

    /**
     * Each thread becomes a ThreadGroup that starts with its saved expanded state. Toggling writes
     * back to commentGroupStates, and "load more replies" runs LoadMoreRepliesAction on the IO
     * scope.
     */
    override fun updateComments(comments: List<CommentsThread>, position: Int) {
        commentsAdapter.update(comments.map {
            ThreadGroup(
                it,
                it.replies,
                this,
                commentGroupStates[it.commentId, false],
                { isExpanded -> commentGroupStates.put(it.commentId, isExpanded) },
                { thread -> io { LoadMoreRepliesAction(presenter, thread)() } }
            )
        })

        // This runs only on the first comments update: the list jumps to the start of the
        // comments section and the input takes focus.
        if (navArgs.commentFocus && !commentFocusApplied) {
            commentFocusApplied = true
            requireView().findViewById<RecyclerView>(R.id.rvItems)!!
                .scrollToPosition(groupAdapter.getAdapterPosition(commentsAdapter))
            requireView().findViewById<EditText>(R.id.etComment)!!.requestFocus()
        }
    }

    override fun shareUrl(post: Post) {
        // When the original is deleted, ShareDialogFragment is skipped and only post.url is shared
        // with the share title.
        if (post.originalDeleted) {
            context?.let { ViewUtils.share(it, post.url, R.string.title_share) }
        } else {
            ShareDialogFragment().also {
                // The fragment acts as the dialog's listener through its QueryCallback role.
                it.listener = this
                it.post = post
            }
                .show(childFragmentManager, ShareDialogFragment::class.simpleName)
        }
    }

    override fun onAuthorClick(author: Author) {
        findNavController().navigateToAuthor(author, ::sendNavigationAnalytics)
    }

    /**
     * The model is keyed by the slug from the navigation args. It must exist before onViewCreated
     * reads presenter.model.rootPost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        presenter.model = CommentsTree(navArgs.slug)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the auth state is rechecked after returning from other screens
        // such as login.
        presenter.checkAuth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter, layout manager and spacing decoration are set before super.onViewCreated
        // runs.
        val rvItems = requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        rvItems.adapter = groupAdapter
        rvItems.layoutManager = LinearLayoutManager(context)
        rvItems.addItemDecoration(
            SpacingDecoration(
                requireContext(),
                R.dimen.post_blocks_padding,
                null,
                false,
                false,
                0
            )
        )
        groupAdapter.setOnItemClickListener(PostItemClickListener(this))
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EditText>(R.id.etComment)!!.run {
            // setRawInputType changes only the keyboard's input class and keeps the view's own
            // line settings, so the keyboard shows a Done key. The editor-action listener then
            // handles that key.
            setImeOptions(EditorInfo.IME_ACTION_DONE)
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setOnEditorActionListener(PostCommentEditorActionListener(this@PostFragment))
            addTextChangedListener(PostCommentTextWatcher(this@PostFragment))
        }

        requireView().findViewById<ImageButton>(R.id.ibSendComment)!!
            .setOnClickListener(PostSendCommentClickListener(this))

        // Choosing a poster in the dialog sets presenter.author and refreshes the avatar through
        // the view state.
        requireView().findViewById<ImageView>(R.id.ivPostAs)!!.setOnClickListener {
            SelectPosterDialog().apply {
                selectAction = { author ->
                    this@PostFragment.presenter.also { presenter ->
                        presenter.author = author
                        presenter.viewState.showCommentPosterAvatar(author)
                    }
                }
            }.show(parentFragmentManager, SelectPosterDialog::class.simpleName)
        }

        // Loads only when the model has no post yet. A recreated view over an already loaded model
        // keeps its data and doesn't start a second load.
        if (presenter.model.rootPost == null) {
            with(presenter) { launchMain { LoadPostData(presenter).execute() } }
        }

    }

    override fun showFeedbackPopup() {
        FeedbackPopupFragment().show(
            childFragmentManager,
            FeedbackPopupFragment::class.simpleName
        )
    }

    override fun showReportCommentDoneToast() {
        Toast.makeText(context, getString(R.string.comment_reported), Toast.LENGTH_SHORT).show()
    }

    /**
     * Empties all five Sections, so nothing from the post or comments stays on screen after a
     * failed load.
     */
    override fun onLoadFailed() {
        adapter.clear()
        statsAdapter.clear()
        commentsAdapter.clear()
        loaderAdapter.clear()
        errorAdapter.clear()
    }

    override fun onPageScrolled(totalItemsCount: Int, lastVisibleItemPosition: Int) {
        // More comments are requested only when loaderAdapter.itemCount is 0, the same check
        // showPaginationLoading uses before adding a PaginationItem.
        if (loaderAdapter.itemCount == 0) presenter.loadMoreComments()
    }

    override fun shareUrl(url: String) {
        context?.let { ViewUtils.share(it, url, R.string.title_share) }
    }

    override fun hidePaginationLoading() {
        loaderAdapter.clear()
    }

    /**
     * Adds at most one PaginationItem; repeated calls while it is showing change nothing.
     */
    override fun showPaginationLoading() {
        if (loaderAdapter.itemCount == 0) loaderAdapter.update(listOf(PaginationItem()))
    }

    /**
     * The counters row is replaced as a one-item list. Upvote goes through upvoteClicked, downvote
     * through DownvoteClicked, and both need a loaded rootPost and presenter.paused false; the
     * third callback shares via showPost.
     */
    override fun updatePostCounters(post: Post) {
        statsAdapter.update(
            listOf(
                PostStatisticsItem(
                    post,
                    {
                        if (presenter.paused) {
                            presenter.viewState.navigateToLogin()
                        } else {
                            presenter.model.rootPost?.let { io { presenter.upvoteClicked(it) } }
                        }
                    },
                    {
                        if (presenter.paused) {
                            presenter.viewState.navigateToLogin()
                        } else {
                            presenter.model.rootPost?.let { io { DownvoteClicked(presenter, it).execute() } }
                        }
                    },
                    { presenter.showPost() }
                )
            )
        )
    }

    override fun showReportPostDoneToast() {
        Toast.makeText(context, getString(R.string.post_reported), Toast.LENGTH_SHORT).show()
    }

    /**
     * Swaps the whole screen to the not-found container and hides both the post list layout and
     * the comment box.
     */
    override fun showNotFoundError() {
        ViewUtils.setVisible(requireView().findViewById<View>(R.id.containerNotFound)!!, false, 0, 3)
        ViewUtils.hide(requireView().findViewById<View>(R.id.containerAddComment)!!)
        ViewUtils.hide(requireView().findViewById<View>(R.id.mainLayout)!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, keeping the bottom comment box
        // visible. STATE_HIDDEN keeps the keyboard closed when the screen opens.
        activity?.setTitle(null)
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        return inflater.inflate(R.layout.fragment_post, container, false)
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.hideKeyboard(activity)
    }

    /**
     * Resets only the views. presenter.postStore and action are left alone, so callers such as
     * onDelete clear them first.
     */
    override fun resetCommentActionState() {
        requireView().findViewById<EditText>(R.id.etComment)!!.setText("")
        ViewUtils.hide(requireView().findViewById<ConstraintLayout>(R.id.commentActionContainer)!!)
        ViewUtils.hideKeyboard(activity)
    }

    override fun showUnknownError() {
        // When loaderAdapter.itemCount is 0, the whole screen shows the error and the comment box is
        // hidden. Otherwise the pagination row becomes an inline ErrorItem whose retry clears
        // itself and asks for the next comments page again.
        if (loaderAdapter.itemCount == 0) {
            ViewUtils.hide(requireView().findViewById<View>(R.id.containerAddComment)!!)
            showError(R.string.error_unknown_message)
        } else {
            val errorMessage = getString(R.string.error_unknown_message)
            loaderAdapter.clear()
            errorAdapter.clear()
            errorAdapter.add(ErrorItem(errorMessage) {
                errorAdapter.clear()
                presenter.loadMoreComments()
            })
        }
    }

    /**
     * Same split as showUnknownError with the network message: a full-screen error when no
     * pagination row is showing, otherwise an inline ErrorItem whose retry clears it and calls
     * loadMoreComments.
     */
    override fun showNetworkError() {
        if (loaderAdapter.itemCount == 0) {
            ViewUtils.hide(requireView().findViewById<View>(R.id.containerAddComment)!!)
            showError(R.string.error_network_message)
        } else {
            val errorMessage = getString(R.string.error_network_message)
            loaderAdapter.clear()
            errorAdapter.clear()
            errorAdapter.add(ErrorItem(errorMessage) {
                errorAdapter.clear()
                presenter.loadMoreComments()
            })
        }
    }

}
