/*
 * Shows a paged list of posts in a RecyclerView built from three Groupie sections (posts,
 * pagination loader, error) and hands user actions to an abstract presenter. onViewCreated
 * attaches the adapter, then asks the presenter for its first load and a cache check. The
 * presenter answers through PostListView methods such as showPosts, showPaginationLoading and the
 * error methods, and these rewrite the sections. Scrolling asks for more only while no loader item
 * is shown, and an inline error item retries the load. Navigation to a post, an author, the
 * gallery or an edit screen goes through the navigation controller with argument bundles.
 */
package com.valravel.motority.ui.fragment.base.posts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.media.Media
import com.valravel.domain.model.posts.Post
import com.valravel.domain.model.posts.PostType
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.base.BasePostsPresenter
import com.valravel.motority.ui.activity.MainActivity
import com.valravel.motority.ui.fragment.base.main.BaseRefreshableFragment
import com.valravel.motority.ui.fragment.gallery.GalleryFragment
import com.valravel.motority.ui.fragment.post.PostFragment

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import app.base.view.PostListView
import app.ui.adapter.error.ErrorItem
import app.ui.adapter.pagination.PaginationItem
import app.post.items.PostItem
import app.post.items.PostItemCallbacks
import com.valravel.motority.ui.utils.gone
import com.valravel.motority.ui.utils.navigateToAuthor as navigateToAuthorProfile
import com.valravel.motority.ui.utils.shareText
import com.valravel.motority.ui.utils.visible
import app.gallery.GalleryFragmentArgs
import app.makepost.MakePostArgs
import app.quabetix.repost.MakeRepostFragmentArgs
import app.navigation.post.PostFragmentArgs
import app.ui.search.QueryCallback
import app.ui.search.ShareDialogFragment

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.fragment_posts.*

import kotlin.reflect.KClass

abstract class BasePostsFragment : BaseRefreshableFragment(),
    PostListView, PostItemCallbacks, QueryCallback {

    /**
     * Subclasses supply this, and it must be usable by onViewCreated, which calls initialLoad and
     * checkCache on it.
     */
    abstract val presenter: BasePostsPresenter<out PostListView>

    /**
     * An override changes the adapter used for item clicks and for the RecyclerView, but the three
     * sections below are added only to the default adapter.
     */
    open fun getAdapter(): GroupAdapter<GroupieViewHolder> = groupAdapter

    val errorSection: Section = Section()
    val loaderSection: Section = Section()
    val postsSection: Section = Section()

    /**
     * The order here sets the screen order: posts first, then the loader row, then the error row
     * at the bottom.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(listOf(postsSection, loaderSection, errorSection))
    }

    /**
     * forceComments goes into the post screen arguments; onCommentsClicked passes true and a plain
     * item click passes false.
     */
    open fun navigateToPost(post: Post, forceComments: Boolean = false) {
        sendNavigationAnalytics(PostFragment::class)
        (findNavController().navigate(R.id.postFragment, PostFragmentArgs(post.slug, forceComments).toBundle()))
    }

    fun navigateToAuthor(author: Author) {
        // The callback receives the class of the destination the helper chose and passes it to
        // sendNavigationAnalytics.
        findNavController().navigateToAuthorProfile(author) { navigateTo ->
            sendNavigationAnalytics(navigateTo)
        }
    }

    private fun onFollowClicked(post: Post) {
        presenter.onFollowClicked(post)
    }

    // No analytics event is sent on navigation.
    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }

    /**
     * When this returns true, showPosts gives each PostItem onFollowClicked as its follow handler;
     * otherwise the handler is null.
     */
    open fun supportsFollow() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_posts, container, false)

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.apply {
            // The container is made visible again only when the activity still flags audio
            // controls as visible and the container is currently gone.
            if (audioControlVisible) {
                if (audioControlContainer.visibility == View.GONE) {
                    audioControlContainer.visible()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getAdapter().setOnItemClickListener { item, _ ->
            if (item is PostItem) navigateToPost(item.post)
        }

        // rvItems comes from a synthetic view lookup and can be null, so the safe calls skip setup
        // instead of throwing.
        rvItems?.adapter = getAdapter()
        rvItems?.layoutManager = LinearLayoutManager(context)
        // The adapter and layout manager are set before super runs and before the presenter starts
        // loading, so results from initialLoad have a list to land in.
        super.onViewCreated(view, savedInstanceState)
        presenter.initialLoad()
        presenter.checkCache()
    }

    override fun onDownvoteClicked(item: PostItem) {
        presenter.onDownvoteClicked(item)
    }

    override fun navigateToEditPost(post: Post) {
        // Reposts open the repost editor with the flag true. Other posts open the post editor,
        // with the third argument true only for PostType.SHORT.
        if (post.isRepost) {
            val bundle = MakeRepostFragmentArgs(post, true).toBundle()
            findNavController().navigate(R.id.makeRepostFragment, bundle)
        } else {
            val args = MakePostArgs(post, null, post.type == PostType.SHORT).toBundle()
            findNavController().navigate(R.id.make_post, args)
        }
    }

    override fun onUpvoteClicked(item: PostItem) {
        presenter.onUpvoteClicked(item)
    }

    private fun refreshClicked() {
        // Clearing both rows removes the inline error before loadMore runs, so a new loader row or
        // error can be shown in its place.
        loaderSection.clear()
        errorSection.clear()
        errorContainer.gone()
        presenter.loadMore()
    }

    override fun showNetworkError() {
        val errorMessage = getString(R.string.error_network_message)

        val isRefreshing = refreshLayout.isRefreshing
        val noItems = postsSection.itemCount == 0

        // For example, with 20 posts shown and no pull-to-refresh running, the error becomes an
        // inline retry row below the posts; with 0 posts or during a refresh, it goes through the
        // full showError path instead.
        if (isRefreshing || noItems) {
            showError(R.string.error_network_message)
        } else {
            loaderSection.clear()
            errorSection.clear()
            errorSection.add(ErrorItem(errorMessage) { refreshClicked() })
        }
    }

    override fun showReportPostDoneToast() {
        Toast.makeText(context, getString(R.string.post_reported), Toast.LENGTH_SHORT).show()
    }

    override fun shareUrl(url: String) {
        context?.shareText(url, R.string.title_share)
    }

    override fun onMediaSelected(media: List<Media>, position: Int) {
        // The media list is passed to the gallery as a Gson JSON string together with the start
        // position.
        val mediaJson = Gson().toJson(media)
        sendNavigationAnalytics(GalleryFragment::class)
        val args = GalleryFragmentArgs(mediaJson, position)
        findNavController().navigate(R.id.galleryFragment, args.toBundle())
        (activity as? MainActivity)?.hideAudioControls()
    }

    override fun onShareClicked(item: PostItem) {
        val post = item.post
        // Posts whose original is deleted share their URL directly; the others open a dialog that
        // reports back to this fragment as QueryCallback.
        if (post.originalDeleted) {
            shareUrl(post.url)
        } else {
            ShareDialogFragment().apply {
                listener = this@BasePostsFragment
                this.post = post
            }.show(childFragmentManager, ShareDialogFragment::class.simpleName)
        }
    }

    override fun showUnknownError() {
        val errorMessage = getString(R.string.error_unknown_message)

        val isRefreshing = refreshLayout.isRefreshing
        val noItems = postsSection.itemCount == 0

        // This uses the same rule as showNetworkError, with the unknown-error message.
        if (isRefreshing || noItems) {
            showError(R.string.error_unknown_message)
        } else {
            loaderSection.clear()
            errorSection.clear()
            errorSection.add(ErrorItem(errorMessage) { refreshClicked() })
        }
    }

    override fun showError(message: String) {
        // All sections are emptied only when a refresh is running or no posts are shown.
        // hideLoading runs in every case.
        if (refreshLayout.isRefreshing || postsSection.itemCount == 0) onLoadFailed()
        hideLoading()
    }

    override fun onLoadFailed() {
        postsSection.clear()
        loaderSection.clear()
        errorSection.clear()
    }

    override fun onPostSelected(post: Post) {
        navigateToAuthor(post.author)
    }

    override fun onCommentsClicked(item: PostItem) {
        navigateToPost(item.post, forceComments = true)
    }

    override fun onMenuItemSelected(postItem: PostItem, menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.menu_edit -> {
                // Editing goes through the presenter's viewState, which routes back to
                // navigateToEditPost. Menu ids not listed here are ignored.
                presenter.viewState.navigateToEditPost(postItem.post)
            }
            R.id.menu_report -> presenter.reportPost(postItem)
            R.id.menu_delete -> {
                presenter.deletePost(postItem)
            }
            R.id.menu_share -> onShareClicked(postItem)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Int) {
        // A loader row means a page is already in progress, so this check keeps scrolling from
        // starting a second loadMore.
        if (loaderSection.itemCount == 0) presenter.loadMore()
    }

    override fun loadData() {
        loaderSection.clear()
        presenter.reload()
    }

    override fun showPosts(posts: List<Post>, total: Int?) {
        loaderSection.clear()
        // update replaces the section contents with the new list, and total is not used. The
        // loader row is cleared first so it does not stay under the new posts.
        postsSection.update(posts.map {
            PostItem(it, this, if (supportsFollow()) ::onFollowClicked else null)
        })
    }

    override fun showPaginationLoading() {
        // The check keeps at most one PaginationItem in the loader section.
        if (loaderSection.itemCount == 0) loaderSection.add(PaginationItem())
    }

    override fun hidePaginationLoading() {
        loaderSection.clear()
    }
}
