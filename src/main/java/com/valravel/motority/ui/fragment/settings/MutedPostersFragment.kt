/*
 * Shows a paginated list of muted posters on top of BasePostersFragment, which passes each loaded
 * author list to updatePosters. Every author is wrapped in a MutedPosterItem whose mute action is
 * forwarded to the injected presenter, and tapping an item opens that author. Because _presenter
 * is lateinit, it must be injected before getPresenter or a mute callback runs.
 */
package com.valravel.motority.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import app.author.presenters.AuthorsListPresenter
import com.valravel.motority.presentation.presenters.settings.onMuteClicked
import app.author.ui.MutedPosterItem
import app.feed.channel.AuthorItem
import com.valravel.motority.ui.fragment.channels.BasePostersFragment
import com.valravel.motority.ui.utils.hide as hideView
import com.valravel.motority.ui.utils.navigateToAuthor as navigateToPoster
import com.valravel.motority.ui.utils.show as showView
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.fragment_muted_authors.*

class MutedPostersFragment : BasePostersFragment() {

    @Inject
    lateinit var _presenter: AuthorsListPresenter

    override fun onItemClicked(item: AuthorItem) {
        findNavController().navigateToPoster(item.author, ::sendNavigationAnalytics)
    }

    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }

    override fun getPresenter(): AuthorsListPresenter = _presenter

    override fun getScreenName(): String = title

    // The item keeps a reference to this fragment's onMuteClicked, so a mute tap reaches the
    // presenter through the imported onMuteClicked extension.
    override fun getPostItem(poster: Author): AuthorItem =
        MutedPosterItem(poster, ::onMuteClicked)

    private fun onMuteClicked(poster: Author) {
        _presenter.onMuteClicked(poster)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.fragment_muted_authors,
        container,
        false,
    )

    override fun isPaginationEnabled(): Boolean = true
    override fun updatePosters(posters: List<Author>) {
        super.updatePosters(posters)
        // The label appears only for an empty list on page 0, or when there is no paginator. An
        // empty result at page 2 hides it.
        if (posters.isEmpty() && (paginator?.currentPage ?: 0) == 0) {
            tvEmptyChannelsList.showView()
        } else {
            tvEmptyChannelsList.hideView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    private val title = "Mute Authors and Pages"
}
