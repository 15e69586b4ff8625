/*
 * Lists blocked authors and pages on top of BasePostersFragment, with AuthorPostersPresenter as
 * the data source. Each row is a BlockedPosterItem whose block button forwards to the presenter's
 * onBlockClicked extension. Tapping a row opens that author through navigateToAuthor. After each
 * page the base class renders, updatePosters toggles the empty-list hint.
 */
package com.valravel.motority.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.ui.ids.ViewIds
import app.author.presenters.AuthorPostersPresenter
import app.author.ui.BlockedPosterItem
import app.feed.channel.AuthorItem
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import com.valravel.motority.presentation.presenters.settings.onBlockClicked
import com.valravel.motority.ui.fragment.channels.BasePostersFragment
import kotlin.reflect.KClass
import com.valravel.motority.ui.utils.show
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.navigateToAuthor

class BlockedPostersFragment : BasePostersFragment() {

    lateinit var _presenter: AuthorPostersPresenter

    override fun getScreenName() = "Block Authors and Pages"

    override fun isPaginationEnabled() = true

    override fun updatePosters(posters: List<Author>) {
        // The base update runs first so that contentItems.itemCount already includes the incoming
        // page when the hint is decided.
        super.updatePosters(posters)
        // The empty hint is hidden if the incoming page has posters or contentItems.itemCount is
        // non-zero. So a later empty page does not bring the hint back while earlier rows remain.
        if (posters.isNotEmpty() || contentItems.itemCount != 0) {
            requireView().findViewById<TextView>(ViewIds.tvEmptyChannelsList).hide()
        } else {
            requireView().findViewById<TextView>(ViewIds.tvEmptyChannelsList).show()
        }
    }

    override fun getPresenter(): AuthorPostersPresenter = _presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_blocked_authors, container, false)
    }

    /**
     * The item gets a reference to onBlockClicked, so button taps reach the presenter without the
     * item knowing it.
     */
    override fun getPostItem(poster: Author) = BlockedPosterItem(poster, ::onBlockClicked)

    private fun onBlockClicked(poster: Author) {
        _presenter.onBlockClicked(poster)
    }

    override fun onItemClicked(item: AuthorItem) {
        // Navigation goes through the shared navigateToAuthor helper, which picks the destination
        // from the author.
        findNavController().navigateToAuthor(item.author, ::sendNavigationAnalytics)
    }

    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
