/*
 * Shows a user's profile on top of BaseAuthorFragment, taking the author slug from the navigation
 * arguments and reading author state from ProfilePresenter. The presenter's detailedAuthor and
 * isOwnProfile decide several things: which toolbar items appear, whether follow and manage
 * actions are offered, and where the edit, pages, followers and following screens lead. Pages the
 * user can post as arrive through showPermittedAuthors. They are rendered into one Section that
 * the base class receives as an extra section.
 */
package com.valravel.motority.ui.fragment.profile

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ViewIds
import app.post.detail.PostDetailView
import app.post.detail.ProfileView
import app.navigation.profile.ActionUserProfileFragmentToEditProfileFragment
import app.navigation.profile.ProfileFragmentArgs
import app.author.nav.UserAuthorsFragmentArgs
import app.author.ui.GroupHeaderItem
import app.feed.logbook.LogbooksItem
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.UserDetails
import com.valravel.domain.repository.poster.PosterType
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.profile.ProfilePresenter
import com.valravel.motority.ui.fragment.base.author.BaseAuthorFragment
import com.xwray.groupie.Section

class ProfileFragment : BaseAuthorFragment<PostDetailView>(), PostDetailView {

    /**
     * Being lateinit, it must be assigned before any callback below runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ProfilePresenter
    /**
     * Arguments are read lazily from the fragment's Bundle on first access, so getAuthorSlug only
     * works once arguments are attached.
     */
    private val navArgsDelegate by navArgs<ProfileFragmentArgs>()

    override fun getAuthorSlug() = this.navArgsDelegate.slug

    override fun getScreenName(): String = title

    override fun isPaginationEnabled() = true

    override fun presenter(): ProfilePresenter = mPresenter

    /**
     * This is the only adapter passed to the base class through extraSections. It holds the pages
     * list and its group header.
     */
    private val pagesAdapter = Section().apply { setHideWhenEmpty(true) }

    private val adapters = arrayOf(pagesAdapter)

    /**
     * Shares the same array instance, so the base class renders exactly the sections held in
     * adapters.
     */
    override val extraSections: Array<Section> = adapters

    override fun getBadgeRes(type: PosterType): Int? {
        return null
    }

    /**
     * Clears the menu first so a repeated call cannot stack a second copy of the items. The menu
     * is inflated only once detailedAuthor is loaded; until then the toolbar stays empty.
     */
    override fun initViews() {
        requireView().findViewById<Toolbar>(ViewIds.profileToolbar)
            .menu.clear()
        mPresenter.detailedAuthor ?: return
        requireView().findViewById<Toolbar>(ViewIds.profileToolbar)
            .inflateMenu(R.menu.menu_view_profile)
    }

    override fun showPermittedAuthors(channels: MutableList<Author>, totalCount: Int) {
        // Computed before the section changes, so it is true only when an empty section is about
        // to get rows. For example, itemCount 0 with 3 channels scrolls to the top, while
        // itemCount 1 with 3 channels does not.
        val noPosters = pagesAdapter.itemCount == 0 && channels.isNotEmpty()
        if (channels.isEmpty()) {
            // With setHideWhenEmpty(true), clearing the children also hides the section.
            pagesAdapter.clear()
        } else {
            // The whole channel list goes into a single horizontal LogbooksItem row, not one row
            // per channel.
            pagesAdapter.update(
                listOf(
                    LogbooksItem(
                        channels,
                        R.layout.item_profile_horizontal_pages_list,
                        ::navigateToAuthor
                    )
                )
            )
            // The header shows totalCount, which can exceed channels.size when only part of the
            // list is loaded.
            pagesAdapter.setHeader(
                GroupHeaderItem(
                    R.string.group_pages_title,
                    totalCount,
                    ::navigateToUserAuthors
                )
            )
        }
        if (noPosters) {
            requireView().findViewById<RecyclerView>(ViewIds.rvItems)
                .scrollToPosition(0)
        }
    }

    private fun navigateToUserAuthors() {
        // Tapping the header before the author loads does nothing.
        val slug = mPresenter.detailedAuthor?.author?.slug ?: return
        val args = UserAuthorsFragmentArgs(slug, mPresenter.isOwnProfile)
        val bundle = Bundle().apply {
            // These keys must match the argument names the user-authors destination reads.
            // UserAuthorsFragmentArgs only carries the two values.
            putString("user_slug", args.userSlug)
            putBoolean("is_current_user", args.isCurrentUser)
        }
        findNavController().navigate(R.id.userAuthorsFragment, bundle)
    }

    override fun setupListeners() {
        // Navigates to profile editing only when the loaded details are UserDetails; other detail
        // types return without navigating.
        val detailedAuthor = mPresenter.detailedAuthor ?: return
        val userDetails =
            detailedAuthor.details as? UserDetails ?: return
        val pageDetails = detailedAuthor.generalInfo
        val action = ActionUserProfileFragmentToEditProfileFragment(userDetails, pageDetails)
        findNavController().navigate(action)
    }

    override fun onMenuClicked(item: MenuItem): Boolean {
        // For the settings item, the loaded author (possibly null) is handed to the view state
        // before the base handler runs. The method returns false in every case.
        if (item.itemId == R.id.menu_settings) {
            val author = mPresenter.detailedAuthor?.author
            (mPresenter.viewState as ProfileView).showAuthor(author)
        }
        super.onMenuClicked(item)
        return false
    }

    override fun updateMenuVisibility() {
        super.updateMenuVisibility()
        // Settings is shown only on the user's own profile, while report and mute are shown only
        // on other profiles.
        requireView().findViewById<Toolbar>(ViewIds.profileToolbar)
            .menu.findItem(R.id.menu_settings)
            ?.isVisible = mPresenter.isOwnProfile
        requireView().findViewById<Toolbar>(ViewIds.profileToolbar)
            .menu.findItem(R.id.menu_report)
            ?.isVisible = !mPresenter.isOwnProfile

        requireView().findViewById<Toolbar>(ViewIds.profileToolbar)
            .menu.findItem(R.id.menu_mute)
            ?.isVisible = !mPresenter.isOwnProfile

        // Unfollow needs all three: a loaded author, someone else's profile, and
        // isSubscribedWithoutRole true. A null author yields false.
        val unfollowVisible = mPresenter.detailedAuthor?.author?.let {
            !mPresenter.isOwnProfile && mPresenter.isSubscribedWithoutRole()
        } ?: false
        requireView().findViewById<Toolbar>(ViewIds.profileToolbar)
            .menu.findItem(R.id.menu_unfollow)
            ?.isVisible = unfollowVisible
    }

    override fun showNotFoundError() {
        super.showNotFoundError()
        requireView().findViewById<TextView>(ViewIds.tvNotFound)
            .text = getString(R.string.hint_author_not_found)
    }

    override fun isFollowable(author: Author): Boolean {
        // True exactly when unfollow would be hidden on someone else's profile, so follow and
        // unfollow are never offered together.
        return !mPresenter.isOwnProfile && !mPresenter.isSubscribedWithoutRole()
    }

    override fun isManageable(author: Author): Boolean {
        return mPresenter.isOwnProfile
    }

    override fun openFollowers(slug: String) {
        // The target screen receives the slug under the key "slug"; openFollowing uses the same
        // key.
        val args = Bundle().apply { putString("slug", slug) }
        findNavController().navigate(R.id.action_user_profile_fragment_to_usersFragment, args)
    }

    override fun openFollowing(slug: String) {
        val args = Bundle().apply { putString("slug", slug) }
        findNavController().navigate(R.id.action_user_profile_fragment_to_subscriptionsFragment, args)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val title: String = "User. Profile"
}
