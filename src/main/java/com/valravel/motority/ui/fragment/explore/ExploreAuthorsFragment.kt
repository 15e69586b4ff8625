/*
 * Lists the authors of one explore category, chosen by navigation arguments, on top of the shared
 * posters list in BasePostersFragment. On creation it copies the type and content filters from
 * those arguments into the injected presenter, and it hands that presenter back to the base class
 * as its presenter. Each author becomes an AuthorItem whose follow button calls toggleFollow and
 * whose tap opens that author's screen. The screen title also comes from the arguments.
 */
package com.valravel.motority.ui.fragment.explore

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.valravel.domain.model.author.Author
import com.valravel.motority.R
import app.authors.items.AuthorItem
import app.explore.ExploreAuthorsFragmentArgs
import com.valravel.motority.presentation.presenters.channels.BasePostersPresenter
import com.valravel.motority.presentation.presenters.explore.ExploreAuthorsPresenter
import app.channels.view.PostersView as BasePostersView
import app.authors.view.AuthorView
import app.feed.logbook.SpacingDecoration
import app.feed.channel.AuthorItem as PosterItem
import com.valravel.motority.ui.fragment.channels.BasePostersFragment
import com.valravel.motority.ui.utils.navigateToAuthor as openAuthor
import javax.inject.Inject
import kotlin.reflect.KClass

class ExploreAuthorsFragment : BasePostersFragment(), AuthorView {

    /**
     * Constant true, so every instance reports pagination as enabled through isPaginationEnabled.
     */
    private val filtersEnabled: Boolean = true

    @Inject
    lateinit var mExploreAuthorsPresenter: ExploreAuthorsPresenter

    private val navArgs by navArgs<ExploreAuthorsFragmentArgs>()

    override fun getPostItem(poster: Author): PosterItem{
        // This is a case-insensitive substring test, so a content filter value containing "Rating"
        // or "RATING" anywhere turns on the rating display for every item built here.
        val showRating = navArgs.filterContent.value.contains("rating", true)
        return AuthorItem(poster, ::followClicked, showRating)
    }
    override fun onItemClicked(item: PosterItem){
        findNavController().openAuthor(item.author, ::sendNavigationAnalytics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate from this instance's own arguments, so the presenter holds the
        // category the caller picked before onViewCreated runs.
        mExploreAuthorsPresenter.mTypeFilter = navArgs.filterType
        mExploreAuthorsPresenter.mContentFilter = navArgs.filterContent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = navArgs.title
    }

    override fun getPresenter(): BasePostersPresenter<BasePostersView> {
        return mExploreAuthorsPresenter as BasePostersPresenter<BasePostersView>
    }

    private fun followClicked(poster: Author) {
       toggleFollow(poster)
    }

    private fun sendNavigationAnalytics(navigateTo: KClass<*>) {

    }

    override fun isPaginationEnabled(): Boolean {
        return filtersEnabled
    }

    override fun addItemDecoration() {
        val rvItems = view!!.findViewById<RecyclerView>(R.id.rvItems)
        val dimenSpacing = R.dimen.default_margin
        // Spacing is the default margin dimension; the other SpacingDecoration arguments are fixed
        // values.
        rvItems.addItemDecoration(SpacingDecoration(requireContext(), dimenSpacing, null, true, false, 0))
    }
}
