/*
 * Shows a channel's profile page on top of BaseAuthorFragment, with the channel taken from the
 * slug in the navigation arguments. The injected presenter holds the loaded detailedAuthor. Once
 * the author is present, the toolbar menu is inflated, and items are shown or hidden by the
 * author's role. Report and unassign go to the presenter. Following is allowed only while the
 * subscription is AVAILABLE, and settings open only when channel details, general info and the
 * author are all loaded.
 */
package com.valravel.motority.ui.fragment.channels

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.valravel.domain.model.author.Author
import com.valravel.domain.model.author.AuthorRole
import com.valravel.domain.model.author.ChannelDetails
import com.valravel.domain.model.author.SubscriptionStatus
import com.valravel.domain.repository.poster.PosterType
import com.valravel.motority.R
import author.presentation.channel.ChannelAuthorPresenter
import app.channels.view.PostsView
import com.valravel.motority.ui.fragment.base.author.BaseAuthorFragment
import javax.inject.Inject
import ui.channel.navigation.ChannelArgs
import ui.channel.navigation.ChannelSettingsDirections

class ChannelFragment : BaseAuthorFragment<PostsView>(),
    PostsView {
    /**
     * This is injected from outside, and presenter() returns it, so it has to be set before any
     * base-class code calls presenter().
     */
    @Inject
    lateinit var mPresenter: ChannelAuthorPresenter

    private val args: ChannelArgs by navArgs()

    override fun getScreenName(): String? = "Channel. Profile"

    override fun initViews() {
        // The menu is cleared first because inflateMenu adds items, and calling initViews again
        // would otherwise duplicate the channel menu.
        requireView().findViewById<Toolbar>(R.id.profileToolbar)!!.menu.clear()
        val profile = presenter().detailedAuthor
        if (profile?.author != null) {
            requireView().findViewById<Toolbar>(R.id.profileToolbar)!!
                .inflateMenu(R.menu.menu_view_channel)
        }
    }

    override fun onMenuClicked(item: MenuItem): Boolean {
        // Report and unassign count as handled and return true. Any other item is passed to super,
        // but false is returned whatever super does.
        when (item.itemId) {
            R.id.menu_report -> {
                presenter().report()
            }
            R.id.menu_unassign -> {
                presenter().unassign()
            }
            else -> {
                super.onMenuClicked(item)
                return false
            }
        }

        return true
    }

    override fun getAuthorSlug(): String  {
        // A missing slug fails fast here with IllegalArgumentException instead of loading a
        // profile with no identifier.
        return args.slug
            ?: throw IllegalArgumentException("slug link is null!!")
    }

    override fun presenter() = mPresenter

    /**
     * Every PosterType gets the same channel badge.
     */
    override fun getBadgeRes(type: PosterType): Int = R.drawable.ic_channel_badge

    override fun isFollowable(author: Author): Boolean {
        return author.subscription == SubscriptionStatus.AVAILABLE
    }

    override fun isManageable(author: Author): Boolean {
        val role = author.role
        return role == AuthorRole.IS_OWNER || role == AuthorRole.IS_ADMIN
    }

    override fun updateMenuVisibility() {
        super.updateMenuVisibility()

        val toolbar = requireView().findViewById<Toolbar>(R.id.profileToolbar)!!
        val menu = toolbar.menu
        val author = presenter().detailedAuthor?.author

        if (author != null) {
            val role = author.role
            // This local canManage means admin or staff and is separate from isManageable(author),
            // which means owner or admin.
            val canManage = role == AuthorRole.IS_ADMIN || role == AuthorRole.IS_STAFF
            menu.findItem(R.id.menu_unassign).isVisible = canManage

            // Unfollow can only be hidden here, never shown: it stays visible only if super left
            // it visible and the role is not admin, staff or owner. For example, IS_STAFF hides
            // it, while NONE keeps it as it was.
            with(menu.findItem(R.id.menu_unfollow)) {
                if (this != null)
                    isVisible = isVisible && !canManage && author.role != AuthorRole.IS_OWNER
            }

            val addToBlackListMenu = menu.findItem(R.id.menu_report)
            // Report is forced visible only for NONE. For any other role it keeps the visibility
            // it had from the menu and super.
            if (author.role == AuthorRole.NONE) {
                addToBlackListMenu.isVisible = true
            }
        }
    }

    override fun setupListeners() {
        // Tapping navigates straight to the channel settings. If any part is missing, or details
        // is not a ChannelDetails, nothing happens.
        with(presenter().detailedAuthor) {
            val channelDetails = this?.details as? ChannelDetails
            val dataGeneralInfo = this?.generalInfo
            val author = this?.author

            if (this != null && channelDetails != null && dataGeneralInfo != null && author != null) {
                val action = ChannelSettingsDirections(
                    channelDetails,
                    dataGeneralInfo,
                    author
                )

                NavHostFragment
                    .findNavController(this@ChannelFragment)
                    .navigate(action)
            }
        }
    }

    override fun isPaginationEnabled() = true

    override fun openFollowers(slug: String) {
        // The users screen gets the channel slug under the key "slug".
        NavHostFragment.findNavController(this).navigate(R.id.action_ChannelFragment_to_usersFragment,
            Bundle().apply { putString("slug", slug)}
        )
    }

    override fun openFollowing(slug: String) {}

    override fun showNotFoundError() {
        // Super runs first, and then the not-found text is replaced with the page-not-found hint.
        super.showNotFoundError()
        requireView().findViewById<TextView>(R.id.tvNotFound)!!.text = getString(R.string.hint_page_not_found)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
