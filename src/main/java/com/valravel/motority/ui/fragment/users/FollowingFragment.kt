/*
 * Shows a paged, searchable list of authors for the slug taken from navigation arguments, and each
 * row carries a follow control. onCreate passes the slug to the injected FollowingPresenter.
 * onViewCreated attaches a search listener, and onDestroyView detaches it. Each author from the
 * base class is wrapped by getPostItem into a ChannelItem, and a follow tap on it goes to the base
 * toggleFollow. updatePosters then picks between an empty-state message and the search box. Unlike
 * the followers screen, it makes no cache check on resume.
 */
package com.valravel.motority.ui.fragment.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import app.ui.users.FollowingFragmentArgs
import app.ui.users.FollowingSearchListener
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import com.valravel.motority.presentation.presenters.users.FollowingPresenter
import com.valravel.motority.ui.fragment.channels.BasePostersFragment
import app.feed.channel.ChannelItem
import app.feed.channel.AuthorItem
import javax.inject.Inject
import kotlin.reflect.KClass
import com.valravel.motority.ui.utils.show
import com.valravel.motority.ui.utils.hideKeyboard
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.navigateToAuthor

class FollowingFragment : BasePostersFragment() {
    private val name = "Following"
    private val navArgs by navArgs<FollowingFragmentArgs>()
    @Inject
    lateinit var _presenter: FollowingPresenter

    override fun getPresenter(): FollowingPresenter {
        return _presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the followers layout, so both screens depend on the same view ids: tvBody,
        // containerEmptySearch, tvTitle and searchView.
        return inflater.inflate(R.layout.fragment_followers, container, false)
    }

    override fun onItemClicked(item: AuthorItem) {
        findNavController().navigateToAuthor(item.author, this::sendNavigationAnalytics)
        activity.hideKeyboard()
    }

    override fun updatePosters(posters: List<Author>) {
        super.updatePosters(posters)
        // With zero items after the base update, the body is hidden and the empty container shows
        // the following-list message; otherwise the search box is shown. view!! throws if the view
        // is gone.
        if (contentItems.itemCount == 0) {
            val tvBody = view!!.findViewById<TextView>(R.id.tvBody)
            tvBody.hide()
            val containerEmptySearch = view!!.findViewById<View>(R.id.containerEmptySearch)
            containerEmptySearch.show()
            val tvTitle = view!!.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = getString(R.string.empty_following_list)
        } else {
            view!!.findViewById<SearchView>(R.id.searchView).show()
        }
    }

    override fun getScreenName(): String {
        return name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit presenter must be injected before this line runs, or reading it throws.
        _presenter.mSlug = navArgs.slug
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchView =
            view.findViewById<SearchView>(R.id.searchView)
        searchView.setOnQueryTextListener(FollowingSearchListener(this))
    }

    override fun onDestroyView() {
        val searchView = view?.findViewById<SearchView>(R.id.searchView)
        if (searchView != null) {
            // Removed before the base teardown, while the view still exists, so the listener built
            // around this fragment is released.
            searchView.setOnQueryTextListener(null)
        }
        super.onDestroyView()
    }

    override fun isPaginationEnabled(): Boolean {
        return true
    }

    override fun getPostItem(poster: Author): AuthorItem {
        // ChannelItem is returned as an AuthorItem, and each item gets followClicked as its
        // callback, so tapping follow on a row toggles that row's author.
        return ChannelItem(poster, this::followClicked)
    }

    private fun followClicked(author: Author) {
        // Delegates to the base class, which holds the follow-toggle logic shared by poster
        // screens.
        toggleFollow(author)
    }

    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }
}
