/*
 * Shows a paged, searchable list of authors for the slug passed in this screen's navigation
 * arguments. onCreate hands that slug to the injected FollowersPresenter before any view exists,
 * and onResume asks the presenter to check its cache. When the base class delivers authors through
 * updatePosters, the fragment switches between an empty-state message and a visible search box.
 * The query listener is attached in onViewCreated and detached in onDestroyView, so it lives only
 * as long as the view.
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
import app.ui.users.FollowersFragmentArgs
import app.ui.users.FollowersSearchListener
import com.valravel.motority.presentation.presenters.users.FollowersPresenter
import com.valravel.motority.ui.fragment.channels.BasePostersFragment
import app.feed.channel.AuthorItem
import javax.inject.Inject
import kotlin.reflect.KClass
import com.valravel.motority.ui.utils.show
import com.valravel.motority.ui.utils.hideKeyboard
import com.valravel.motority.ui.utils.hide
import com.valravel.motority.ui.utils.navigateToAuthor

class FollowersFragment : BasePostersFragment() {
    private val name = "Followers"
    private val navArgs by navArgs<FollowersFragmentArgs>()
    @Inject
    lateinit var _presenter: FollowersPresenter

    override fun getPresenter(): FollowersPresenter {
        return _presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_followers, container, false)
    }

    override fun onItemClicked(item: AuthorItem) {
        // Opens the clicked author's screen and passes sendNavigationAnalytics as the callback,
        // which takes the destination's KClass.
        findNavController().navigateToAuthor(item.author, this::sendNavigationAnalytics)
        activity.hideKeyboard()
    }

    override fun updatePosters(posters: List<Author>) {
        super.updatePosters(posters)
        // Checked after the base class has applied the new list; with zero items the body text
        // gives way to the empty container titled with the followers message.
        if (contentItems.itemCount == 0) {
            // view!! throws if this runs while the view is absent, so updates must arrive between
            // onViewCreated and onDestroyView.
            val tvBody = view!!.findViewById<TextView>(R.id.tvBody)
            tvBody.hide()
            val containerEmptySearch = view!!.findViewById<View>(R.id.containerEmptySearch)
            containerEmptySearch.show()
            val tvTitle = view!!.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = getString(R.string.empty_followers_list)
        } else {
            // The search box is only shown here, once at least one item exists.
            view!!.findViewById<SearchView>(R.id.searchView).show()
        }
    }

    override fun getScreenName(): String {
        return name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // _presenter must already be injected when this runs, or the lateinit access throws; the
        // slug is set before the view is created.
        _presenter.mSlug = navArgs.slug
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first creation.
        getPresenter().checkCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchView = view.findViewById<SearchView>(R.id.searchView)
        searchView.setOnQueryTextListener(FollowersSearchListener(this))
    }

    override fun onDestroyView() {
        val searchView = view?.findViewById<SearchView>(R.id.searchView)
        if (searchView != null) {
            // Cleared before super.onDestroyView, while the view can still be found, so the
            // SearchView stops holding a listener that refers to this fragment.
            searchView.setOnQueryTextListener(null)
        }
        super.onDestroyView()
    }

    override fun isPaginationEnabled(): Boolean {
        return true
    }

    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {
    }
}
