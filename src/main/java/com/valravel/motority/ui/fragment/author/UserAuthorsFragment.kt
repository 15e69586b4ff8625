/*
 * Lists the authors linked to a user, on top of BasePostersFragment, which gets its presenter,
 * item type and spacing from the overrides here. onCreate copies the navigation arguments into the
 * presenter before the base class can use it. For the current user the list is limited to saved
 * authors. Tapping an author opens that author through the navigateToAuthor extension, imported
 * under an alias, and passes a no-op analytics callback. isAnalyticsEnabled also returns false.
 */
package com.valravel.motority.ui.fragment.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.author.nav.UserAuthorsFragmentArgs
import app.feed.channel.AuthorItem
import app.feed.channel.FollowAuthorItem
import app.feed.logbook.SpacingDecoration
import com.valravel.motority.ui.utils.navigateToAuthor as navigateFromFeedToAuthors
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.author.UserAuthorsPresenter
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import com.valravel.motority.ui.fragment.channels.BasePostersFragment
import kotlinx.android.synthetic.main.fragment_user_authors.*
import kotlin.reflect.KClass

class UserAuthorsFragment : BasePostersFragment() {

    private val navArgs: UserAuthorsFragmentArgs by navArgs()

    override fun isPaginationEnabled() = true

    /**
     * This must be assigned before onCreate, which writes the slug and the filter into it.
     */
    lateinit var _presenter: UserAuthorsPresenter

    override fun getPresenter(): UserAuthorsPresenter = _presenter

    override fun getPostItem(poster: Author): AuthorItem {
        // Each author row is built as a FollowAuthorItem.
        return FollowAuthorItem(poster, null, 2)
    }

    /**
     * Adds spacing of default_margin between the author rows.
     */
    override fun addItemDecoration() {
        with(rvItems) {
            addItemDecoration(
                SpacingDecoration(
                    requireContext(),
                    R.dimen.default_margin,
                    null,
                    true,
                    false,
                    0
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When viewing one's own profile, only saved authors are shown.
        _presenter.showSavedOnly = navArgs.isCurrentUser
        _presenter.mUserSlug = navArgs.userSlug
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_user_authors, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isAnalyticsEnabled() = false

    override fun onItemClicked(item: AuthorItem) {
        // Running on the NavController makes it the receiver that the navigation extension needs.
        findNavController().run {
            navigateFromFeedToAuthors(item.author, this@UserAuthorsFragment::sendNavigationAnalytics)
        }
    }

    override fun toggleFollow(poster: Author) {
        super.toggleFollow(poster)
    }

    // Navigation callback; this screen sends no analytics.
    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }
}
